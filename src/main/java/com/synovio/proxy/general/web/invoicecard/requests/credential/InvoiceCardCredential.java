package com.synovio.proxy.general.web.invoicecard.requests.credential;

import com.synovio.proxy.shared.request.rest.credential.ICredential;

/**
 * Holds the client credentials token reply; the raw token goes in the access_token header.
 */
public class InvoiceCardCredential implements ICredential {

	private String access_token;

	@Override
	public String getToken() {
		// Returned as is, with no scheme prefix. It is null while no token has been set.
		return this.access_token;
	}

}
