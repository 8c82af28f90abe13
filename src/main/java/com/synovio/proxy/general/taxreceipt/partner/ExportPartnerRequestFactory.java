/*
 * Builds POST requests that upload to the partner REST service at one fixed resource path. It uses
 * the same package-keyed sub-server configuration as the cancel factory for the endpoint, the
 * timeout and the x-api-key header value.
 */
package com.synovio.proxy.general.taxreceipt.partner;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class ExportPartnerRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "v2/integracao/upload";

    private final ServerConfig config;

    public ExportPartnerRequestFactory() {
        final var config = ConfigFactory.getServerConfig(TaxReceiptSoapServer.class.getCanonicalName());
        this.config = config.getSubServer(getClass().getPackage().getName());
    }

    @Override
    protected String getEndpoint(final String data) {
        // The request data plays no part in the URL, so every export goes to the same resource.
        return this.config.getRestEndpoint(RESOURCE);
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
