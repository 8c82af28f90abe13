/*
 * Builds POST requests that cancel an item at a partner REST service, taking the endpoint, timeout
 * and API key from a sub-server entry of the tax-receipt server configuration. The request JSON
 * supplies a "key" value that becomes the last path segment of the URL. The configured user value
 * is sent as the x-api-key header, added after the base class's own headers.
 */
package com.synovio.proxy.general.taxreceipt.partner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class CancelPartnerRequestFactory extends APostRestRequestFactory {

    /**
     * The %s is filled with the request's "key" field, e.g. key "123" gives
     * v2/integracao/cancelamentos/123.
     */
    private static final String RESOURCE = "v2/integracao/cancelamentos/%s";

    private final Gson gson;
    private final ServerConfig config;

    public CancelPartnerRequestFactory() {
        final var config = ConfigFactory.getServerConfig(TaxReceiptSoapServer.class.getCanonicalName());
        // The sub-server is looked up by this class's package name, so the export factory in the
        // same package reads the same settings.
        this.config = config.getSubServer(getClass().getPackage().getName());
        this.gson = new Gson();
    }

    @Override
    protected String getEndpoint(final String data) throws Exception {
        final var parametrizedResource = this.getParametrizedResource(data);
        return this.config.getRestEndpoint(parametrizedResource);
    }

    private String getParametrizedResource(final String data) {
        // If data is not a JSON object with a "key" member, get returns null and getAsString
        // throws, so no request is built.
        final var parsedData = this.gson.fromJson(data, JsonObject.class);
        return String.format(RESOURCE, parsedData.get("key").getAsString());
    }

    @Override
    protected int getTimeout() {
        return this.config.getTimeout();
    }

    @Override
    protected void setHeader(final HttpRequestBase request, final String data) throws Exception {
        super.setHeader(request, data);
        request.addHeader("x-api-key", this.config.getUser());
    }

}
