/*
 * Supplies the endpoint, timeout and headers for a JSON POST. The settings are read from the
 * server config registered under DatadogSoapServer's canonical name.
 */
package com.synovio.proxy.sap.datadog;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class DatadogRequestFactory extends APostRestRequestFactory {
	private static final String RESOURCE = "input";

	/**
	 * The config, endpoint and timeout are resolved once, when the instance is built. A config
	 * change only takes effect in a new factory instance.
	 */
	private final ServerConfig config = ConfigFactory.getServerConfig(DatadogSoapServer.class.getCanonicalName());
	private final String endpoint = config.getRestEndpoint(RESOURCE);
	private final int timeout = config.getTimeout();

	@Override
	protected String getEndpoint(String data) {
		return endpoint;
	}

	@Override
	protected int getTimeout() {
		return timeout;
	}

	@Override
	protected void setHeader(HttpRequestBase request, String data) {
		// The configured user value is sent as the API key header.
		request.addHeader("DD-API-KEY", config.getUser());
		request.addHeader("Content-type", "application/json");
	}
}
