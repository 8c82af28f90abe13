/*
 * Builds GET requests for the shared REST flow, which never carry a body whatever data string is
 * passed.
 */
package com.synovio.proxy.shared.request.rest;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public abstract class AGetRestRequestFactory extends ARestRequestFactory {
	@Override
	protected HttpRequestBase getRequest(String endpoint) {
		return new HttpGet(endpoint);
	}

	/**
	 * Final and empty, so no subclass can attach a body to a GET.
	 */
	@Override
	protected final void setContent(HttpRequestBase request, String data) {}
}
