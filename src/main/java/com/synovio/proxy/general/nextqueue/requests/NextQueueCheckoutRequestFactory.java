/*
 * Builds POST requests for the panels/checkout REST resource. The constructor resolves the
 * endpoint and timeout once from the configuration registered under NextQueueSoapServer's
 * canonical name. The overrides then return those cached values and add a fixed bearer
 * authorization header and a JSON content type to each request.
 */
package com.synovio.proxy.general.nextqueue.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.nextqueue.NextQueueSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class NextQueueCheckoutRequestFactory extends APostRestRequestFactory {
	private static final String RESOURCE = "panels/checkout";
	private final String endpoint;
	private final int timeout;
	
	public NextQueueCheckoutRequestFactory() {
		ServerConfig config = ConfigFactory.getServerConfig(NextQueueSoapServer.class.getCanonicalName());
		this.endpoint = config.getRestEndpoint(RESOURCE);
		this.timeout = config.getTimeout();
	}

	@Override
	protected String getEndpoint(String data) {
		return this.endpoint;
	}

	@Override
	protected int getTimeout() {
		return this.timeout;
	}
	
	@Override
	protected void setHeader(HttpRequestBase request, String data) {
		request.addHeader("authorization", "Bearer <API_TOKEN>");
		request.addHeader("Content-type", "application/json");
	}

}
