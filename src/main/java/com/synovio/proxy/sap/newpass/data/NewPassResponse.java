package com.synovio.proxy.sap.newpass.data;

/**
 * Immutable holder for the procedure's output text.
 */
public final class NewPassResponse {

	public final String result;

	/**
	 * Construtor padrão.
	 * @param result resultado da procedure PSYS_ATUALIZAR_SENHA_PDV
	 */
	public NewPassResponse(String result) {

		this.result = result;
	}
}
