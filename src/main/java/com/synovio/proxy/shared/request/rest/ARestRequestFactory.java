/*
 * Turns a data string into an Apache HttpClient request. create resolves the endpoint from the
 * data, lets the subclass pick the HTTP method, then applies timeouts, headers and body in that
 * order and logs the request line at debug level. Subclasses supply the endpoint, method, timeout
 * and body handling.
 */
package com.synovio.proxy.shared.request.rest;

import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ARestRequestFactory implements IRequestFactory<HttpRequestBase> {
	private final Logger logger = LogManager.getLogger(getClass());

	/**
	 * Final so every request follows the same create-then-setup order; the same data string
	 * reaches getEndpoint, setHeader and setContent.
	 */
	@Override
	public final HttpRequestBase create(String data) throws Exception {
		HttpRequestBase request = createRequest(data);
		setupRequest(request, data);
		logger.debug(request.getRequestLine());
		return request;
	}

	private HttpRequestBase createRequest(String data) throws Exception {
		String endpoint = getEndpoint(data);
		return getRequest(endpoint);
	}

	private void setupRequest(HttpRequestBase request, String data) throws Exception {
		setConfig(request);
		setHeader(request, data);
		setContent(request, data);
	}

	protected abstract String getEndpoint(String data) throws Exception;

	protected abstract HttpRequestBase getRequest(String endpoint);

	/**
	 * One getTimeout value, in milliseconds, bounds the wait for a pooled connection, the connect
	 * and each socket read alike, so a timeout of 5000 gives 5000 for all three.
	 */
	protected void setConfig(HttpRequestBase request) {
		RequestConfig config = RequestConfig.custom()
			.setConnectionRequestTimeout(getTimeout())
			.setConnectTimeout(getTimeout())
			.setSocketTimeout(getTimeout())
			.build();

		request.setConfig(config);
	}

	protected abstract int getTimeout();

	/**
	 * A subclass overriding this without calling super drops the JSON Content-type header.
	 */
	protected void setHeader(HttpRequestBase request, String data) throws Exception {
		request.addHeader("Content-type", "application/json");
	}

	protected abstract void setContent(HttpRequestBase request, String data) throws Exception;
}
