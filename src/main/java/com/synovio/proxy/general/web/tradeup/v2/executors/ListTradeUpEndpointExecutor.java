/*
 * Finds one trade-up voucher for a device. The raw request goes through an HTTP executor built on
 * the v2 list factory. From a status 200 reply, the first voucher whose imei equals the request's
 * imei is reduced to a code and discount object. A reply that is not status 200 is returned
 * untouched, and any exception becomes the formatter's text, logged at error level.
 */
package com.synovio.proxy.general.web.tradeup.v2.executors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.web.tradeup.v2.requests.ListTradeUpRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTradeUpEndpointExecutor implements IEndpointExecutor {

	private final Logger logger = LogManager.getLogger(this.getClass());
	
	private final IEndpointExecutor listEndpointExecutor = new HttpEndpointExecutor(new ListTradeUpRequestFactory());
	private final Gson gson = new Gson();
	private final DefaultResponseFormatter formatter = new DefaultResponseFormatter();
	
	@Override
	public String execute(String rawRequest) {
		try {
			// Failed calls, bad JSON, missing fields and a voucher that is not found all end in
			// the catch below instead of escaping the method.
			String response = tryExecute(rawRequest);
			logger.debug(response);
			return response;
		} catch (Exception e) {
			String response = formatter.format(e);
			logger.error(response);
			return response;
		}
	}

	private String tryExecute(String rawRequest) {
		String rawResponse = listEndpointExecutor.execute(rawRequest);
		if (isFailResponse(rawResponse)) return rawResponse;
		JsonObject request = gson.fromJson(rawRequest, JsonObject.class);
		JsonObject response = gson.fromJson(rawResponse, JsonObject.class);
		String expectedIMEI = request.get("imei").getAsString();
		JsonArray vouchers = response.get("content").getAsJsonArray();
		JsonObject voucher = getElegibleVoucher(vouchers, expectedIMEI);
		return toResponse(voucher);
	}
	
	private boolean isFailResponse(String rawResponse) {
		// Matches exact compact text only, so a body spaced as "code": 200 counts as a failure and
		// is passed straight through.
		return !rawResponse.contains("\"status\":{\"code\":200,");
	}
	
	private JsonObject getElegibleVoucher(JsonArray vouchers, String expectedIMEI) {
		for (JsonElement rawVoucher : vouchers) {
			JsonObject voucher = rawVoucher.getAsJsonObject();
			// When several vouchers share the imei, the first one wins; a voucher without an imei
			// field throws.
			if (expectedIMEI.equals(voucher.get("imei").getAsString()))
				return voucher;
		}
		// Also reached when content is an empty array, and execute returns it as formatted error
		// text.
		throw new RuntimeException("Voucher not found");
	}

	private String toResponse(JsonObject voucher) {
		JsonObject response = new JsonObject();
		// A numeric value keeps its upstream text, so 150 is sent as "150".
		response.addProperty("code", voucher.get("transaction_id").getAsString());
		response.addProperty("discount", voucher.get("value").getAsString());
		return response.toString();
	}

}
