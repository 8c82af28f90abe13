/*
 * Supplies the POST target for the /voucher resource, a Basic Authorization header with a JSON
 * content type, and the timeout. Each of these comes from the server config registered under the
 * TradeUpSoapServer class name, which the v2 list factory also reads. There is no setContent
 * override, so the request body is left to the inherited content handling.
 */
package com.synovio.proxy.general.web.tradeup.v2.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.tradeup.TradeUpSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class BurnTradeUpRequestFactory extends APostRestRequestFactory {

	private static final String RESOURCE = "/voucher";

	private final ServerConfig config = ConfigFactory.getServerConfig(TradeUpSoapServer.class.getCanonicalName());
	
	@Override
	protected String getEndpoint(String data) {
		return config.getRestEndpoint(RESOURCE);
	}

	@Override
	protected void setHeader(HttpRequestBase request, String data) throws Exception {
		// BasicScheme sets the Authorization header to Basic followed by the Base64 of the
		// configured user:pass.
		Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
		request.addHeader(header);
		request.addHeader("Content-type", "application/json");
	}

	@Override
	protected int getTimeout() {
		return config.getTimeout();
	}

}
