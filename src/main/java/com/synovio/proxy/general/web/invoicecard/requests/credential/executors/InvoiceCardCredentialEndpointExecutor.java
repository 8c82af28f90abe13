/*
 * Wires the token request factory, an HTTP executor and a raw response formatter into a default
 * endpoint executor. That executor posts the credential request and hands back the response in raw
 * form.
 */
package com.synovio.proxy.general.web.invoicecard.requests.credential.executors;

import com.synovio.proxy.general.web.invoicecard.requests.credential.InvoiceCardCredentialRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.RawHttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class InvoiceCardCredentialEndpointExecutor extends ADefaultEndpointExecutor<HttpPost, HttpResponse> {

	public InvoiceCardCredentialEndpointExecutor() {
		super(new InvoiceCardCredentialRequestFactory(), new HttpExecutor(), new RawHttpResponseFormatter());
	}

}
