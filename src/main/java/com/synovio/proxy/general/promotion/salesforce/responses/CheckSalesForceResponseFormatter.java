/*
 * Rewrites an upstream HTTP response into a fixed answer about partner-program registration, then
 * hands it to a wrapped formatter. format reads the body, getAdaptedContent parses it and asks
 * isRegistered for content.customer.registered, and the body is replaced by one of two constant
 * JSON payloads with the status forced to 200.
 */
package com.synovio.proxy.general.promotion.salesforce.responses;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.shared.formatter.AResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class CheckSalesForceResponseFormatter extends AResponseFormatter<HttpResponse> {

    private static final String CONTENT_REGISTERED = "{\"items\": [{\"properties\": {\"items\": [{\"name\":\"pmRegisteredInPartnerProgram\", \"integerValue\": 1}]}}]}";

    private static final String CONTENT_NO_REGISTERED = "{\"items\": []}";

    private final AResponseFormatter<HttpResponse> formatter;

    private final Gson gson;

    public CheckSalesForceResponseFormatter(final AResponseFormatter<HttpResponse> formatter) {
        this.gson = new Gson();
        this.formatter = formatter;
    }

    @Override
    public String format(HttpResponse response) throws Exception {
        // Reading the entity consumes its stream, so the adapted body has to be set as a new
        // entity for the wrapped formatter to read.
        final String content = EntityUtils.toString(response.getEntity());
        final String newContent = this.getAdaptedContent(content);
        // Forced to 200 whatever upstream returned, so an error response without the expected
        // fields still becomes the not-registered payload.
        response.setStatusCode(HttpStatus.SC_OK);
        response.setEntity(new StringEntity(newContent));
        return this.formatter.format(response);
    }

    private String getAdaptedContent(final String content) {
        // Text that is not valid JSON throws here, outside isRegistered's catch, and leaves format
        // with an exception.
        final JsonObject contentObject = this.gson.fromJson(content, JsonObject.class);
        return this.isRegistered(contentObject) ? CONTENT_REGISTERED : CONTENT_NO_REGISTERED;
    }

    private boolean isRegistered(final JsonObject contentObject) {
        // A missing or non-object step in this path, or a null parsed object, throws and is caught
        // below, so each such case counts as not registered.
        try {
            return contentObject.getAsJsonObject("content").getAsJsonObject("customer").getAsJsonPrimitive("registered").getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }
    
}
