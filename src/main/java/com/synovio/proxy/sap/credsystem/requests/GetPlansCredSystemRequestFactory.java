/*
 * Builds the GET for plan information: the store and purchase value from the JSON data go
 * URL-encoded into the query with isInfoPlanos=true, the card number goes into a "cartao" header
 * rather than the URL, and the timeout comes from the CredSystemSoapServer config.
 */
package com.synovio.proxy.sap.credsystem.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.credsystem.CredSystemSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetPlansCredSystemRequestFactory extends AGetRestRequestFactory {

    /**
     * First placeholder is the store, second the purchase value; isInfoPlanos is fixed to true,
     * whereas the first-buy request fixes it to false.
     */
    private static final String RESOURCE = "/limite-situacao?estabelecimento=%s&valorCompra=%s&isInfoPlanos=true";
    /**
     * Header name carrying the card, so it stays out of the query string.
     */
    private static final String HEADER_CARD = "cartao";

    private final Gson gson = new Gson();
    private final ServerConfig config = ConfigFactory.getServerConfig(CredSystemSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        JsonObject json = this.gson.fromJson(data, JsonObject.class);
        // Example: store "7" and value "150.50" give
        // "/limite-situacao?estabelecimento=7&valorCompra=150.50&isInfoPlanos=true"; digits and
        // the dot pass through encoding unchanged.
        String endpoint = String.format(
            GetPlansCredSystemRequestFactory.RESOURCE,
            encode(json.get("store").getAsString()),
            encode(json.get("value").getAsString())
        );
        return this.config.getRestEndpoint(endpoint);
    }

    private static String encode(String value) {
        try {
            // Form-style encoding: spaces become "+" and "&" or "=" are escaped so they cannot add
            // query parameters.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected int getTimeout() {
        return this.config.getTimeout();
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) {
        // The data is parsed again here, separately from getEndpoint, so each method reads the
        // members it needs.
        JsonObject json = this.gson.fromJson(data, JsonObject.class);
        // A missing "card" member makes getAsString throw on the null json.get returns; setHeader
        // replaces any earlier "cartao" value.
        request.setHeader(GetPlansCredSystemRequestFactory.HEADER_CARD, json.get("card").getAsString());
    }
}
