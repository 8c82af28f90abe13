package com.synovio.proxy.general.presale.data;

import java.util.Collection;

/**
 * Classe responsável por representar a resposta da requisição para obter um pedido.
 */
public class GetPreSaleResponse {
	private final HeaderPreSale cabecalho; // O cabeçalho do pedido.
	private final Collection itens; // Os itens do pedido.
	private final Collection recebimentos; // Os recebimentos do pedido.
	
	/**
	 * The collections are stored as given, without copying.
	 */
	public GetPreSaleResponse(HeaderPreSale cabecalho, Collection itens, Collection recebimentos) {
		this.cabecalho = cabecalho;
		this.itens = itens;
		this.recebimentos = recebimentos;
	}

}
