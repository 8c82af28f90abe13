/*
 * Carries the consumer document number, which is an empty string until it is set.
 */
package com.synovio.proxy.sap.ebook.data;

public class CountEbookRequest {
	private String cpf = "";

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCpf() {
		return cpf;
	}
}
