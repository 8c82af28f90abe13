package com.synovio.proxy.general.presale.data;

/**
 * Classe responsável por representar a requisição para obter um pedido de venda.
 */
public class GetPreSaleRequest {
	private String unidade = ""; // A unidade do pedido.
	private String pedido = ""; // Id do pedido.
	
	public String getUnidade() {
		return unidade;
	}
	
	public String getPedido() {
		return pedido;
	}
	
}
