/*
 * Adds Basic authentication to another HTTP request factory for the SAP IMEI server. The wrapped
 * factory builds the request first. Only when the server's config turns on authentication is an
 * Authorization header added, built from the configured user and password.
 */
package com.synovio.proxy.sap.imei.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.imei.IMEISoapServer;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class AuthSapIMEIRequestFactory implements IRequestFactory<HttpRequestBase> {

	/**
	 * Read once per instance, using the canonical name of IMEISoapServer as the key. The consult
	 * factory uses the same key, so both read the same server settings.
	 */
	private final ServerConfig config = ConfigFactory.getServerConfig(IMEISoapServer.class.getCanonicalName());
	private final IRequestFactory<HttpRequestBase> requestFactory;
	
	public AuthSapIMEIRequestFactory(final IRequestFactory requestFactory) {
		this.requestFactory = requestFactory;
	}
	
	@Override
	public HttpRequestBase create(final String data) throws Exception {
		final HttpRequestBase request = requestFactory.create(data);
		if (config.hasAuthentication()) {
			setAuthHeader(request);
		}
		return request;
	}
	
	private void setAuthHeader(final HttpRequestBase request) throws Exception {
		// BasicScheme builds the header from user and password alone, so no HTTP context is
		// passed.
		final Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
		request.addHeader(header);
	}
}
