/*
 * Builds the GET request that fetches one order from the order REST API set up for the e-commerce
 * insurance server. The order id is read from the "order" field of the JSON input and added to the
 * configured endpoint. The app key and token headers come from the server's user and password
 * settings.
 */
package com.synovio.proxy.sap.insurance.ecommerce;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class GetOrderRequestFactory extends AGetRestRequestFactory {

	private static final String RESOURCE = "api/oms/pvt/orders/";
	private final Gson         gson    = new Gson();
	private final ServerConfig config  = ConfigFactory.getServerConfig(EcommerceInsuranceSoapServer.class.getCanonicalName());
	private final String       endpoint;
	private final int          timeout;
	
	public GetOrderRequestFactory() {
		this.endpoint = config.getRestEndpoint(RESOURCE);
		this.timeout = config.getTimeout();
	}
	
	@Override
	protected String getEndpoint(final String data) {
		return endpoint + "/" + getParam(data);
	}
	
	private String getParam(String data) {
		final JsonObject parsedData = gson.fromJson(data, JsonObject.class);
		// Fails if data is not a JSON object or has no "order" field, because get then returns
		// null. For example, {"order":"123-01"} gives endpoint + "/123-01".
		return parsedData.get("order").getAsString();
	}

	@Override
	protected int getTimeout() {
		return timeout;
	}
	
	@Override
	protected void setHeader(final HttpRequestBase request, String data) {
		request.addHeader("X-VTEX-API-AppKey",   config.getUser());
		request.addHeader("X-VTEX-API-AppToken", config.getPass());
		request.addHeader("Content-type",      "application/json");
	}

}
