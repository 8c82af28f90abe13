/*
 * Builds the consult POST request for the client/consult REST resource with the configured
 * timeout. The body is left to APostRestRequestFactory's default content handling, since
 * setContent is not overridden.
 */
package com.synovio.proxy.general.promotion.salesforce.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.salesforce.SalesForcePromotionSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class ConsultSalesForceRequestFactory extends APostRestRequestFactory {
    private static final String RESOURCE = "client/consult";

    private final String endpoint;
    private final int timeout;

    /**
     * Endpoint and timeout are resolved once here, so getEndpoint and getTimeout return the values
     * read at construction.
     */
    public ConsultSalesForceRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(SalesForcePromotionSoapServer.class.getCanonicalName());

        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
    }

    /**
     * The data argument is ignored, and every request goes to the same URL.
     */
    @Override
    protected String getEndpoint(String data) {
        return endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }
}
