/*
 * Immutable line item of a pre-sale order: product codes, quantity, price, discount, sequence,
 * description, packaging, barcode and freight, followed by a long run of tax rates and
 * classification codes. All 40 values are Strings fixed by the constructor, with no getters or
 * conversion, so the object only carries data as received.
 */
package com.synovio.proxy.general.presale.data;

/**
 * Classe que representa um item do pedido de venda.
 */
public class ItemPreSale{
	/**
	 * Field names are snake_case. The constructor mixes snake_case and camelCase parameter names,
	 * but assignment is purely positional.
	 */
	private final String unidade;
	private final String cod_pri;
	private final String cod_sec;
	/**
	 * qtde and preco_venda are strings, so no arithmetic, rounding or line total happens in this
	 * class.
	 */
	private final String qtde;
	private final String preco_venda;
	private final String desc_geral_valor;
	private final String seq;
	private final String nome_mercadoria;
	private final String referencia;
	private final String tipo;
	private final String und_fisica;
	private final String qtde_embalagem;
	private final String codigo_barras;
	private final String tipo_env_gtin;
	private final String valor_frete;
	private final String codigo_unico_xml_nfe_atv;
	private final String nome_unico_xml_nfe;
	private final String und_fisica_xml_nfe;
	private final String informacao_adicional;
	private final String aliquota_pis;
	private final String aliquota_cofins;
	private final String ncm;
	private final String grupo_saida;
	private final String aliquota_icms;
	private final String st;
	private final String cst;
	private final String cod_nat_interno;
	private final String origem_produto;
	private final String cfop;
	private final String csosn;
	private final String codigo_ibge;
	private final String cest;
	private final String percent_reducao_base;
	private final String versao_ibpt;
	private final String aliquota_ibpt;
	private final String aliquota_nacional;
	private final String aliquota_estadual;
	private final String cst_pis;
	private final String cst_cofins;
	private final String percent_fcp;
	
	/**
	 * Many parameters share their field's name (for example cod_pri, ncm, cfop, cst and
	 * percent_fcp), which is why each assignment uses this. Without it, the parameter would be
	 * assigned to itself and the final field left unassigned, which does not compile. Because
	 * every argument is a String, a swapped pair still compiles silently.
	 */
	public ItemPreSale(String unidade, String cod_pri, String cod_sec, String qtde, String preco_venda,
			String desc_geral_valor, String seq, String nome_mercadoria, String referencia, String tipo,
			String und_fisica, String qtde_embalagem, String codigo_barras, String tipo_env_gtin, String valor_frete,
			String codigo_unico_xml_nfe_atv, String nomeUnicoXmlNfe, String undFisicaXmlNfe, String informacaoAdicional,
			String aliquotaPis, String aliquotaCofins, String ncm, String grupoSaida, String aliquotaIcms, String st,
			String cst, String codNatInterno, String origemProduto, String cfop, String csosn, String codigoIbge,
			String cest, String percentReducaoBase, String versaoIbpt, String aliquotaIbpt, String aliquotaNacional,
			String aliquotaEstadual, String cstPis, String cstCofins, String percent_fcp) {
		this.unidade = unidade;
		this.cod_pri = cod_pri;
		this.cod_sec = cod_sec;
		this.qtde = qtde;
		this.preco_venda = preco_venda;
		this.desc_geral_valor = desc_geral_valor;
		this.seq = seq;
		this.nome_mercadoria = nome_mercadoria;
		this.referencia = referencia;
		this.tipo = tipo;
		this.und_fisica = und_fisica;
		this.qtde_embalagem = qtde_embalagem;
		this.codigo_barras = codigo_barras;
		this.tipo_env_gtin = tipo_env_gtin;
		this.valor_frete = valor_frete;
		// codigo_unico_xml_nfe_atv keeps its snake_case parameter name, while the parameters after
		// it switch to camelCase.
		this.codigo_unico_xml_nfe_atv = codigo_unico_xml_nfe_atv;
		this.nome_unico_xml_nfe = nomeUnicoXmlNfe;
		this.und_fisica_xml_nfe = undFisicaXmlNfe;
		this.informacao_adicional = informacaoAdicional;
		// From here on, camelCase parameters feed snake_case fields; the order must still match
		// field for field.
		this.aliquota_pis = aliquotaPis;
		this.aliquota_cofins = aliquotaCofins;
		this.ncm = ncm;
		this.grupo_saida = grupoSaida;
		this.aliquota_icms = aliquotaIcms;
		this.st = st;
		this.cst = cst;
		this.cod_nat_interno = codNatInterno;
		this.origem_produto = origemProduto;
		this.cfop = cfop;
		this.csosn = csosn;
		this.codigo_ibge = codigoIbge;
		this.cest = cest;
		this.percent_reducao_base = percentReducaoBase;
		this.versao_ibpt = versaoIbpt;
		this.aliquota_ibpt = aliquotaIbpt;
		this.aliquota_nacional = aliquotaNacional;
		this.aliquota_estadual = aliquotaEstadual;
		this.cst_pis = cstPis;
		this.cst_cofins = cstCofins;
		this.percent_fcp = percent_fcp;
	}

}
