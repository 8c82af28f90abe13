/*
 * Supplies a fixed endpoint and timeout to the POST requests that APostRestRequestFactory builds,
 * reading both once at construction from the server config keyed by IzioPromotionSoapServer's
 * canonical class name.
 */
package com.synovio.proxy.general.promotion.izio;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class IzioPromotionRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "";

    private final String endpoint;
    private final int timeout;

    public IzioPromotionRequestFactory() {
        final ServerConfig config = ConfigFactory.getServerConfig(IzioPromotionSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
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

}
