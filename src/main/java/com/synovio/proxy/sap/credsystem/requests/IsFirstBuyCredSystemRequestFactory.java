/*
 * Builds the GET used to decide whether a purchase is a first buy: the store is URL-encoded into
 * the same resource the plans request uses but with isInfoPlanos=false, the card goes into a
 * "cartao" header, and the timeout comes from the CredSystemSoapServer config.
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

public class IsFirstBuyCredSystemRequestFactory extends AGetRestRequestFactory {

    /**
     * Unlike the plans request, no purchase value is sent, and isInfoPlanos is false.
     */
    private static final String RESOURCE = "/limite-situacao?estabelecimento=%s&isInfoPlanos=false";
    private static final String HEADER_CARD = "cartao";

    private final Gson gson = new Gson();
    private final ServerConfig config = ConfigFactory.getServerConfig(CredSystemSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        JsonObject json = this.gson.fromJson(data, JsonObject.class);
        // Example: store "A B" gives "/limite-situacao?estabelecimento=A+B&isInfoPlanos=false",
        // which the config then resolves.
        return this.config.getRestEndpoint(
            String.format(
                IsFirstBuyCredSystemRequestFactory.RESOURCE,
                encode(json.get("store").getAsString())
            )
        );
    }

    private static String encode(String value) {
        try {
            // UTF-8 is required on every Java platform, so the checked exception is only wrapped.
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
        // Parsed separately from getEndpoint; a missing "card" member throws when getAsString is
        // called on null.
        JsonObject json = this.gson.fromJson(data, JsonObject.class);
        request.setHeader(IsFirstBuyCredSystemRequestFactory.HEADER_CARD, json.get("card").getAsString());
    }
}
