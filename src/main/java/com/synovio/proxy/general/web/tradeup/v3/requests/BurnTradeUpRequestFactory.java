/*
 * Supplies the POST target for the triangulation voucher burn resource, a Basic Authorization
 * header with a JSON content type, and the timeout. Each comes from the server config registered
 * under the V3TradeUpSoapServer class name, which the other v3 factories share. There is no
 * setContent override, so the body is left to the inherited content handling.
 */
package com.synovio.proxy.general.web.tradeup.v3.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.tradeup.V3TradeUpSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class BurnTradeUpRequestFactory extends APostRestRequestFactory {

	private static final String RESOURCE = "/sale-of-services/triangulation/voucher/burn";

	private final ServerConfig config = ConfigFactory.getServerConfig(V3TradeUpSoapServer.class.getCanonicalName());
	
	@Override
	protected String getEndpoint(String data) {
		return config.getRestEndpoint(RESOURCE);
	}

	@Override
	protected void setHeader(HttpRequestBase request, String data) throws Exception {
		// The header is Basic with the Base64 of the configured user:pass; the incoming data does
		// not affect it.
		Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
		request.addHeader(header);
		request.addHeader("Content-type", "application/json");
	}

	@Override
	protected int getTimeout() {
		return config.getTimeout();
	}

}
