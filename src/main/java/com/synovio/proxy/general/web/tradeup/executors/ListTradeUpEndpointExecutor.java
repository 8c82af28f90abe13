/*
 * Serves a voucher lookup by forwarding the raw JSON request as a REST POST through
 * HttpEndpointExecutor. It then picks the voucher whose imei equals the request's imei and reduces
 * it to a JSON object with code and discount. Non-200 upstream replies are passed back unchanged.
 * Exceptions are turned into a formatted error string, so callers get a string rather than an
 * exception.
 */
package com.synovio.proxy.general.web.tradeup.executors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.web.tradeup.requests.ListTradeUpRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTradeUpEndpointExecutor implements IEndpointExecutor {

    private final Logger logger = LogManager.getLogger(getClass());

    private final IEndpointExecutor listEndpointExecutor = new HttpEndpointExecutor(new ListTradeUpRequestFactory());

    private final Gson gson = new Gson();
    private final DefaultResponseFormatter formatter = new DefaultResponseFormatter();

    @Override
    public String execute(final String rawRequest) {
        try {
            var response = tryExecute(rawRequest);
            logger.debug(response);
            return response;
        } catch (Exception e) {
            // This covers JSON parse failures, missing fields and the no-match case from
            // getElegibleVoucher; the formatted error is logged at error level and returned as the
            // reply.
            var response = formatter.format(e);
            logger.error(response);
            return response;
        }
    }

    private String tryExecute(final String rawRequest) {
        var rawResponse = listEndpointExecutor.execute(rawRequest);
        // The raw text is checked before any parsing, so error bodies go back as-is and never need
        // content or imei fields.
        if (isFailResponse(rawResponse)) {
            return rawResponse;
        }

        var request = gson.fromJson(rawRequest, JsonObject.class);
        var response = gson.fromJson(rawResponse, JsonObject.class);
        var expectedIMEI = request.get("imei").getAsString();

        var vouchers = response.get("content").getAsJsonArray();
        var voucher = getElegibleVoucher(vouchers, expectedIMEI);

        return toResponse(voucher);
    }

    private boolean isFailResponse(final String rawResponse) {
        //successful (200) response indicator:
        return !rawResponse.contains("\"status\":{\"code\":200,");
    }

    private JsonObject getElegibleVoucher(final JsonArray vouchers, final String expectedIMEI) {
        // Returns the first match in array order. An empty array, or one with no matching imei,
        // falls through to the RuntimeException.
        for (JsonElement rawVoucher : vouchers) {
            var voucher = rawVoucher.getAsJsonObject();
            if (expectedIMEI.equals(voucher.get("imei").getAsString())) {
                return voucher;
            }
        }

        throw new RuntimeException("Voucher not found");
    }

    private String toResponse(final JsonObject voucher) {
        var response = new JsonObject();
        response.addProperty("code", voucher.get("transaction_id").getAsString());
        response.addProperty("discount", voucher.get("value").getAsString());

        return response.toString();
    }
}
