package com.synovio.proxy.general.presale.data;

/**
 * Classe responsável por representar a requisição de bloqueio de pedido de venda.
 */
public class BlockPreSaleRequest {
	private int unidade = 0; // A unidade do pedido.
	private int pedido = 0; // O número do pedido.
	private int usuario = 0; // O usuário responsável pela ação.
	private String origem = ""; // A origem do pedido.
	private String bloqueio = ""; // O bloqueio.
	
	public int getUnidade() {
		return unidade;
	}
	
	public int getPedido() {
		return pedido;
	}
	
	public int getUsuario() {
		return usuario;
	}
	
	public String getOrigem() {
		return origem;
	}
	
	public String getBloqueio() {
		return bloqueio;
	}

}
