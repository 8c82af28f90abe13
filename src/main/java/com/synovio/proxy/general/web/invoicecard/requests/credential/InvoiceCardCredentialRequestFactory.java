/*
 * Builds the POST request for the token endpoint and authenticates it with HTTP Basic credentials
 * taken from a sub-server config.
 */
package com.synovio.proxy.general.web.invoicecard.requests.credential;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.invoicecard.InvoiceCardSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class InvoiceCardCredentialRequestFactory extends APostRestRequestFactory {

	private final ServerConfig config;

	public InvoiceCardCredentialRequestFactory() {
		// The sub-server is keyed by this class's package name. That lets the token endpoint,
		// user, password and timeout be set apart from the card and invoice resources under the
		// same server entry.
		final ServerConfig config = ConfigFactory.getServerConfig(InvoiceCardSoapServer.class.getCanonicalName());
		this.config = config.getSubServer(getClass().getPackage().getName());
	}

	@Override
	protected String getEndpoint(final String data) {
		return this.config.getRestEndpoint("");
	}

	@Override
	protected void setHeader(final HttpRequestBase request, final String data) throws Exception {
		// BasicScheme encodes the user and password into an Authorization header, and the context
		// argument is null.
		final Header header = new BasicScheme().authenticate(
				new UsernamePasswordCredentials(this.config.getUser(), this.config.getPass()), request, null);
		request.addHeader(header);
		request.addHeader("Content-type", "application/json");
	}

	@Override
	protected int getTimeout() {
		return this.config.getTimeout();
	}

}
