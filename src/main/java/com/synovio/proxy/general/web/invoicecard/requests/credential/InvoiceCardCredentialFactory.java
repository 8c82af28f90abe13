/*
 * Configures ACredentialFactory for the invoice card token. It pairs the fixed client_credentials
 * content with the executor that posts to the credential endpoint, and names InvoiceCardCredential
 * as the type to produce. AuthInvoiceCardRequestFactory creates a new instance on each token
 * refresh.
 */
package com.synovio.proxy.general.web.invoicecard.requests.credential;

import com.synovio.proxy.general.web.invoicecard.requests.credential.executors.InvoiceCardCredentialEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.request.rest.credential.ACredentialFactory;
import com.synovio.proxy.shared.request.rest.credential.ICredentialContentFactory;

public class InvoiceCardCredentialFactory extends ACredentialFactory {
	
	private final ICredentialContentFactory contentFactory;
	private final IEndpointExecutor endpointExecutor;
	
	public InvoiceCardCredentialFactory() {
		this.contentFactory = new InvoiceCardCredentialContentFactory();
		this.endpointExecutor = new InvoiceCardCredentialEndpointExecutor();
	}

	@Override
	protected ICredentialContentFactory getContentFactory() {
		return this.contentFactory;
	}

	@Override
	protected IEndpointExecutor getEndpointExecutor() {
		return this.endpointExecutor;
	}

	@Override
	protected <T> Class<T> getCredentialClass() {
		return (Class<T>) InvoiceCardCredential.class;
	}
	
}
