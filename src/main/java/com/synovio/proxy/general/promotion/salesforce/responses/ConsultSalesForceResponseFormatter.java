/*
 * Narrows an upstream JSON response to its content object and hands the rewritten response to a
 * wrapped formatter, keeping the upstream status code.
 */
package com.synovio.proxy.general.promotion.salesforce.responses;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.shared.formatter.AResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class ConsultSalesForceResponseFormatter extends AResponseFormatter<HttpResponse> {

    private final AResponseFormatter<HttpResponse> formatter;

    private final Gson gson;

    public ConsultSalesForceResponseFormatter(final AResponseFormatter<HttpResponse> formatter) {
        this.gson = new Gson();
        this.formatter = formatter;
    }

    @Override
    public String format(HttpResponse response) throws Exception {
        // This read consumes the entity stream, which is why a new entity must be set below.
        final String content = EntityUtils.toString(response.getEntity());
        final String newContent = this.getAdaptedContent(content);
        response.setEntity(new StringEntity(newContent));
        return this.formatter.format(response);
    }

    private String getAdaptedContent(final String content) {
        final JsonObject contentObject = this.gson.fromJson(content, JsonObject.class);
        // Without a content object, getAsJsonObject yields null and toString throws, so format
        // fails instead of delegating.
        return contentObject.getAsJsonObject("content").toString();
    }
    
}
