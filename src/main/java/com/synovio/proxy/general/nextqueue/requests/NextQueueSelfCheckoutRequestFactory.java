/*
 * Builds POST requests for the panels/selfCheckout REST resource, using the same
 * NextQueueSoapServer configuration as the checkout factory. Endpoint and timeout are read once in
 * the constructor and returned as cached values. Each request gets a fixed bearer authorization
 * header and a JSON content type.
 */
package com.synovio.proxy.general.nextqueue.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.nextqueue.NextQueueSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class NextQueueSelfCheckoutRequestFactory extends APostRestRequestFactory {
	private static final String RESOURCE = "panels/selfCheckout";
	private final String endpoint;
	private final int timeout;
	
	public NextQueueSelfCheckoutRequestFactory() {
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
