/*
 * Lists a customer's unused trade-up vouchers for one device, using an HTTP executor built on the
 * v3 list factory. From a status 200 reply, each content.success entry is kept when two checks
 * pass: its first order's triangulation imei matches the request's imei, and its campaign detail
 * is not burnt. Each kept detail becomes a code and discount object, and the brackets of the
 * resulting array are stripped before returning. A non-200 reply passes through, and exceptions
 * become formatter text logged at error level.
 */
package com.synovio.proxy.general.web.tradeup.v3.executors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.web.tradeup.v3.requests.ListTradeUpRequestFactory;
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
			// removes the square brackets of the JSON array from the response
			String response = tryExecute(rawRequest).replaceAll("[\\[\\]]", "");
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
		JsonArray details = getElegibleVouchersDetails(response, expectedIMEI);
		return toResponse(details);
	}
	
	private boolean isFailResponse(String rawResponse) {
		// Exact text match, so any spacing inside the status object makes the reply count as
		// failed.
		return !rawResponse.contains("\"status\":{\"code\":200,");
	}
	
	private JsonArray getElegibleVouchersDetails(JsonObject response, String expectedIMEI) {
		JsonArray details = new JsonArray();
		JsonArray vouchers = response.getAsJsonObject("content").getAsJsonArray("success");
		
		for (JsonElement rawVoucher : vouchers) {
			JsonObject voucher = rawVoucher.getAsJsonObject();
			// Both nested paths are read before the filter, so one entry missing any of those
			// fields fails the whole lookup.
			String imei = getIMEI(voucher);
			JsonObject detail = getVoucherDetail(voucher);
			// Keeps every match rather than only the first; finding none yields an empty array
			// instead of an exception.
			if (expectedIMEI.equals(imei) && isNotBurnt(detail))
				details.add(detail);
		}
		
		return details;
	}
	
	private String getIMEI(JsonObject voucher) {
		return voucher.getAsJsonObject("response").getAsJsonObject("detail")
				.getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonObject("detailOrder")
				.getAsJsonObject("paymentData").getAsJsonObject("triangulation").get("imei").getAsString();
	}
	
	private JsonObject getVoucherDetail(JsonObject voucher) {
		return voucher.getAsJsonObject("response").getAsJsonObject("detail")
				.getAsJsonArray("orders").get(0).getAsJsonObject()
				.getAsJsonObject("detailOrderTriangulationCampaign");
	}
	
	private boolean isNotBurnt(JsonObject detail) {
		// A detail without isBurntVoucher throws, which also fails the whole lookup.
		return !detail.get("isBurntVoucher").getAsBoolean();
	}

	private String toResponse(JsonArray details) {
		JsonArray response = new JsonArray();
		
		for (JsonElement rawDetail : details) {
			JsonObject detail = rawDetail.getAsJsonObject();
			JsonObject voucher = new JsonObject();
			voucher.addProperty("code", detail.get("voucherCode").getAsString());
			voucher.addProperty("discount", detail.get("deviceWithDiscount").getAsString());
			
			response.add(voucher);
		}
		
		return response.toString();
	}

}
