/*
 * Immutable header of a pre-sale order: unit, order number, date and time, seller, amounts,
 * payment condition, freight, carrier, origin, and two separate parties, client and consumer, each
 * with name, document and address. Every value, amounts included, is a String set once by the
 * constructor. There are no getters or conversions, so the object only carries data as received.
 */
package com.synovio.proxy.general.presale.data;

/**
 * Classe responsável por representar o cabeçalho de um pedido.
 */
public class HeaderPreSale {
	private final String unidade;
	private final String num_pedido;
	private final String vendedor_id;
	private final String vendedor_nome;
	private final String data_pedido;
	private final String hora_pedido;
	/**
	 * Monetary values stay strings, so their format and decimal separator are exactly what the
	 * caller supplied.
	 */
	private final String valor_bruto;
	private final String valor_liq;
	private final String valor_tot;
	private final String desconto_geral;
	private final String condicao_id;
	private final String condicao_nome;
	private final String valor_frete;
	private final String transportador_id;
	private final String origem;
	/**
	 * cliente_* and consumidor_* describe distinct parties; only the client has a separate address
	 * number field.
	 */
	private final String cliente_id;
	private final String cliente_nome;
	private final String cliente_doc;
	private final String consumidor_nome;
	private final String consumidor_doc;
	private final String consumidor_endereco;
	private final String consumidor_bairro;
	private final String consumidor_cep;
	private final String consumidor_cidade;
	private final String consumidor_uf;
	private final String consumidor_ibge;
	private final String cliente_endereco;
	private final String cliente_endereco_numero;
	private final String cliente_bairro;
	private final String cliente_cep;
	private final String cliente_cidade;
	private final String cliente_uf;
	private final String cliente_ibge;
	private final String desc_fiscal;
	private final String obs_pedido;
	
	/**
	 * All 35 parameters are Strings assigned by position, so swapping two arguments compiles
	 * silently and stores values in the wrong fields. The consumidor address values come before
	 * the cliente address values.
	 */
	public HeaderPreSale(String unidade, String numPedido, String vendedorId, String vendedorNome, String dataPedido,
			String horaPedido, String valorBruto, String valorLiq, String valorTot, String descontoGeral,
			String condicaoId, String condicaoNome, String valorFrete, String transportadorId, String origem,
			String clienteId, String clienteNome, String clienteDoc, String consumidorNome, String consumidorDoc,
			String consumidorEndereco, String consumidorBairro, String consumidorCep, String consumidorCidade,
			String consumidorUf, String consumidorIbge, String clienteEndereco, String clienteEnderecoNumero,
			String clienteBairro, String clienteCep, String clienteCidade, String clienteUf, String clienteIbge,
			String descFiscal, String obsPedido) {
		this.unidade = unidade;
		this.num_pedido = numPedido;
		this.vendedor_id = vendedorId;
		this.vendedor_nome = vendedorNome;
		this.data_pedido = dataPedido;
		this.hora_pedido = horaPedido;
		this.valor_bruto = valorBruto;
		this.valor_liq = valorLiq;
		this.valor_tot = valorTot;
		this.desconto_geral = descontoGeral;
		this.condicao_id = condicaoId;
		this.condicao_nome = condicaoNome;
		this.valor_frete = valorFrete;
		this.transportador_id = transportadorId;
		this.origem = origem;
		this.cliente_id = clienteId;
		this.cliente_nome = clienteNome;
		this.cliente_doc = clienteDoc;
		this.consumidor_nome = consumidorNome;
		this.consumidor_doc = consumidorDoc;
		this.consumidor_endereco = consumidorEndereco;
		this.consumidor_bairro = consumidorBairro;
		this.consumidor_cep = consumidorCep;
		this.consumidor_cidade = consumidorCidade;
		this.consumidor_uf = consumidorUf;
		this.consumidor_ibge = consumidorIbge;
		// clienteEnderecoNumero sits between clienteEndereco and clienteBairro, so callers must
		// pass the number in that slot.
		this.cliente_endereco = clienteEndereco;
		this.cliente_endereco_numero = clienteEnderecoNumero;
		this.cliente_bairro = clienteBairro;
		this.cliente_cep = clienteCep;
		this.cliente_cidade = clienteCidade;
		this.cliente_uf = clienteUf;
		this.cliente_ibge = clienteIbge;
		this.desc_fiscal = descFiscal;
		this.obs_pedido = obsPedido;
	}

}
