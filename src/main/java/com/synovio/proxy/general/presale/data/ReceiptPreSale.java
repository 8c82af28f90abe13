/*
 * Immutable payment entry of a pre-sale order, holding the sequence, code, installments, due date,
 * amount, bank, agency and account, third-party name, note, cheque payee, card and exchange ids,
 * interest, nsu_sitef, movement date and time, balance fields, number and card type. All 22 values
 * are Strings assigned once by the constructor, with no getters.
 */
package com.synovio.proxy.general.presale.data;

/**
 * Classe que representa um recebimento de um pedido de venda.
 */
public class ReceiptPreSale {
	private final String unidade;
	private final String seq;
	private final String codigo;
	private final String parcelas;
	private final String vencimento;
	private final String valor;
	private final String banco;
	private final String agencia;
	private final String conta;
	private final String nome_terceiro;
	private final String observacao;
	private final String nominal_cheque;
	private final String cartao_id;
	private final String troca_id;
	private final String juros;
	private final String nsu_sitef;
	private final String data_movimento;
	private final String hora_movimento;
	private final String saldo_pedido_utilizado;
	private final String pedido_origem_saldo;
	private final String numero;
	private final String tipo_cartao;

	/**
	 * All 22 parameters are Strings taken by position, so swapping two compiles silently. Several,
	 * such as valor, juros and tipo_cartao, share their field's name, so the this. prefix is what
	 * targets the field.
	 */
	public ReceiptPreSale(String unidade, String seq, String codigo, String parcelas, String vencimento, String valor,
			String banco, String agencia, String conta, String nomeTerceiro, String observacao, String nominalCheque,
			String cartaoId, String trocaId, String juros, String nsuSitef, String dataMovimento, String horaMovimento,
			String saldoPedidoUtilizado, String pedidoOrigemSaldo, String numero, String tipo_cartao) {
		this.unidade = unidade;
		this.seq = seq;
		this.codigo = codigo;
		this.parcelas = parcelas;
		this.vencimento = vencimento;
		this.valor = valor;
		this.banco = banco;
		this.agencia = agencia;
		this.conta = conta;
		this.nome_terceiro = nomeTerceiro;
		this.observacao = observacao;
		this.nominal_cheque = nominalCheque;
		this.cartao_id = cartaoId;
		this.troca_id = trocaId;
		this.juros = juros;
		this.nsu_sitef = nsuSitef;
		this.data_movimento = dataMovimento;
		this.hora_movimento = horaMovimento;
		this.saldo_pedido_utilizado = saldoPedidoUtilizado;
		this.pedido_origem_saldo = pedidoOrigemSaldo;
		this.numero = numero;
		this.tipo_cartao = tipo_cartao;
	}

}
