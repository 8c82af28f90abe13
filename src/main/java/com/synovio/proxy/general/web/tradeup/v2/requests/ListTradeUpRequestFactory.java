/*
 * Builds the upstream POST that lists available vouchers. The endpoint, the Basic credentials and
 * the timeout come from the server config registered under the TradeUpSoapServer class name. The
 * body is replaced with a one-field JSON object whose cpf value is copied, escaped, from the
 * incoming request JSON. The incoming data is ignored when choosing the endpoint.
 */
package com.synovio.proxy.general.web.tradeup.v2.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.tradeup.TradeUpSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class ListTradeUpRequestFactory extends APostRestRequestFactory {

	private static final String RESOURCE = "/vouchers/availables";
	private static final String CONTENT = "{\"cpf\": \"%s\"}"; 

	private final Gson gson = new Gson();
	private final ServerConfig config = ConfigFactory.getServerConfig(TradeUpSoapServer.class.getCanonicalName());
	
	@Override
	protected String getEndpoint(String data) {
		return config.getRestEndpoint(RESOURCE);
	}

	@Override
	protected void setContent(HttpRequestBase request, String rawData) throws Exception {
		// A request that is not a JSON object, or that has no cpf field, throws here before any
		// body is set.
		JsonObject data = gson.fromJson(rawData, JsonObject.class);
		// JSON-escape the value and drop the surrounding quotes added by toJson
		String cpf = gson.toJson(data.get("cpf").getAsString());
		// Example: for cpf 123"45, toJson yields "123\"45", the substring keeps 123\"45, and the
		// body becomes {"cpf": "123\"45"}.
		String content = String.format(CONTENT, cpf.substring(1, cpf.length() - 1));
		super.setContent(request, content);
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
