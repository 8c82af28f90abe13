package com.synovio.proxy.general.presale.data;

/**
 * Classe responsável por representar a requisição que lista os pedidos de venda.
 */
public class ListPreSaleRequest {
	private String unidade = ""; // A unidade do pedido.
	
	public String getUnidade() {
		return unidade;
	}

}
