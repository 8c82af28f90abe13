/*
 * Builds POST requests for one REST resource from a JSON envelope holding header and content
 * objects: content becomes the body, and header fields become HTTP headers, including a bearer
 * token looked up per unit through MercafacilPromotionRepository. Endpoint and timeout are read
 * once at construction from the server config keyed by MercafacilPromotionSoapServer's canonical
 * name, with the resource path supplied by the caller.
 */
package com.synovio.proxy.general.promotion.mercafacil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public final class MercafacilPromotionRequestFactory extends APostRestRequestFactory {

    private final MercafacilPromotionRepository repository = new MercafacilPromotionRepository();
    private final Gson gson = new Gson();

    private final String endpoint;
    private final int timeout;

    public MercafacilPromotionRequestFactory(final String resource) {
        final ServerConfig config = ConfigFactory.getServerConfig(MercafacilPromotionSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(resource);
        this.timeout = config.getTimeout();
    }

    @Override
    protected String getEndpoint(final String data) {
        return this.endpoint;
    }

    @Override
    protected int getTimeout() {
        return this.timeout;
    }

    @Override
    protected void setContent(final HttpRequestBase request, final String data) throws Exception {
        // Example: data {"header":{...},"content":{"a":1}} gives the body {"a":1}.
        final JsonObject content = this.gson.fromJson(data, JsonObject.class)
                .get("content")
                .getAsJsonObject();
        super.setContent(request, content.toString());
    }

    @Override
    protected void setHeader(final HttpRequestBase request, final String data) throws Exception {
        final JsonObject header = this.gson.fromJson(data, JsonObject.class)
                .get("header")
                .getAsJsonObject();
        // Each request runs a database lookup for the token of header.unit.
        request.addHeader("authorization", "Bearer " + this.repository.token(header.get("unit").getAsString()));
        request.addHeader("Content-type", "application/json");
        request.addHeader("erp", header.get("system_id").getAsString());
        // Reads the header key spelled cahsier_version, so callers must send that exact name.
        request.addHeader("pdv-version", header.get("cahsier_version").getAsString());
        request.addHeader("pdv-code", header.get("cashier_code").getAsString());
    }

}
