package com.synovio.proxy.general.presale.data;

/**
 * Classe responsável por representar a requisição para confirmar o pedido de venda.
 */
public class ConfirmPreSaleRequest {
	private String unidade = ""; // A unidade do pedido.
	private String pedido = ""; // Id do pedido.
	private String motivo = ""; // O motivo.
	
	public String getUnidade() {
		return unidade;
	}
	
	public String getPedido() {
		return pedido;
	}
	
	public String getMotivo() {
		return motivo;
	}
	
}
