/*
 * Supplies the fixed JSON body that asks for a token with the client_credentials grant type.
 */
package com.synovio.proxy.general.web.invoicecard.requests.credential;

import com.synovio.proxy.shared.request.rest.credential.ICredentialContentFactory;

public class InvoiceCardCredentialContentFactory implements ICredentialContentFactory {

	@Override
	public String getContent() {
		return "{\"grant_type\": \"client_credentials\"}";
	}

}
