/*
 * Wraps another request factory and adds an access_token header to every request it builds. The
 * token lives in static fields, so all instances share one token, which
 * InvoiceCardCredentialFactory refreshes once its expiry time has passed.
 */
package com.synovio.proxy.general.web.invoicecard.requests;

import com.synovio.proxy.general.web.invoicecard.requests.credential.InvoiceCardCredentialFactory;
import com.synovio.proxy.shared.request.IRequestFactory;

import java.util.Date;

import org.apache.http.client.methods.HttpRequestBase;

public class AuthInvoiceCardRequestFactory implements IRequestFactory<HttpRequestBase> {

	/**
	 * 1000*60*60 = 3,600,000 milliseconds.
	 */
	private static final int ONE_HOUR = 1000*60*60;

	private static String token = "";
	private static Date expiresIn = new Date();

	/**
	 * Synchronized on the class, so concurrent callers wait for a single refresh. If the
	 * credential call throws, the token and expiry stay unchanged and the exception reaches
	 * create.
	 */
	private static synchronized String getToken() throws Exception {
		Date now = new Date();
		if(expiresIn.before(now)) {
			token = new InvoiceCardCredentialFactory().getCredential().getToken();
			expiresIn = new Date(now.getTime() + ONE_HOUR);
		}
		return token;	
	}
	
	private final IRequestFactory<HttpRequestBase> requestFactory;
	
	public AuthInvoiceCardRequestFactory(final IRequestFactory requestFactory) {
		this.requestFactory = requestFactory;
	}

	@Override
	public HttpRequestBase create(String data) throws Exception {
		HttpRequestBase request = this.requestFactory.create(data);
		request.addHeader("access_token", getToken());
		return request;
	}

}
