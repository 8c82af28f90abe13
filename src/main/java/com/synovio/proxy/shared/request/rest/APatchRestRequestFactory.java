/*
 * Builds PATCH requests whose body is the data string sent as UTF-8 text.
 */
package com.synovio.proxy.shared.request.rest;

import java.nio.charset.StandardCharsets;

import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;

public abstract class APatchRestRequestFactory extends ARestRequestFactory {
	@Override
	protected HttpRequestBase getRequest(String endpoint) {
		return new HttpPatch(endpoint);
	}

	/**
	 * The cast holds because getRequest here returns an HttpPatch; a subclass overriding
	 * getRequest with another request type would make this cast throw ClassCastException.
	 */
	@Override
	protected void setContent(HttpRequestBase request, String data) throws Exception {
		((HttpPatch) request).setEntity(new StringEntity(data, StandardCharsets.UTF_8));
	}
}
