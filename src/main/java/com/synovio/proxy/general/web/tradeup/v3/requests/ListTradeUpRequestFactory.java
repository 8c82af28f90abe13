/*
 * Builds the upstream POST to the sale-of-services list resource, with Basic credentials, a JSON
 * content type and a timeout from the V3TradeUpSoapServer config. The body asks for sales whose
 * checkout status is APPROVED or AWAITING_PORTABILITY, for the cpf taken from the incoming request
 * JSON. The v3 executor then narrows these results by imei and burnt state.
 */
package com.synovio.proxy.general.web.tradeup.v3.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.tradeup.V3TradeUpSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class ListTradeUpRequestFactory extends APostRestRequestFactory {

	private static final String RESOURCE = "/sale-of-services/list";
	/**
	 * The cpf is the only variable part, and %s receives it already JSON-escaped. Only page 1 is
	 * ever requested, so later pages never reach the executor.
	 */
	private static final String CONTENT = "{\"currentPage\": 1, \"filters\": {\"checkoutStatus\": [\"APPROVED\", \"AWAITING_PORTABILITY\"], \"customerCPF\": \"%s\"}}"; 

	private final Gson gson = new Gson();
	private final ServerConfig config = ConfigFactory.getServerConfig(V3TradeUpSoapServer.class.getCanonicalName());
	
	@Override
	protected String getEndpoint(String data) {
		return config.getRestEndpoint(RESOURCE);
	}

	@Override
	protected void setContent(HttpRequestBase request, String rawData) throws Exception {
		// A missing cpf field makes data.get return null, and the next line throws a
		// NullPointerException.
		JsonObject data = gson.fromJson(rawData, JsonObject.class);
		// JSON-escape the value and drop the surrounding quotes added by toJson
		String cpf = gson.toJson(data.get("cpf").getAsString());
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
