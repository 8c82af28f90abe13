/*
 * Supplies the POST target for the triangulation voucher resource, a Basic Authorization header
 * from the configured user and pass, a JSON content type, and the configured timeout. All of these
 * come from the server config under the V3TradeUpSoapServer class name. The request data is
 * ignored when choosing the endpoint, and the body is left to the inherited content handling.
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

public class TriangulationTradeUpRequestFactory extends APostRestRequestFactory {

	private static final String RESOURCE = "/sale-of-services/triangulation/voucher";

	private final ServerConfig config = ConfigFactory.getServerConfig(V3TradeUpSoapServer.class.getCanonicalName());
	
	@Override
	protected String getEndpoint(String data) throws Exception {
		return config.getRestEndpoint(RESOURCE);
	}

	@Override
	protected void setHeader(HttpRequestBase request, String data) throws Exception {
		Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
		request.addHeader(header);
		request.addHeader("Content-type", "application/json");
	}

	@Override
	protected int getTimeout() {
		return config.getTimeout();
	}

}
