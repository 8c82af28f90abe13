/*
 * Supplies a POST REST request factory for the Propz retail loyalty-program-state resource. The
 * endpoint and timeout are read from the Propz server config once in the constructor, so later
 * config changes are not seen. getEndpoint ignores the request data and returns the same URL on
 * every call.
 */
package com.synovio.proxy.general.promotion.propz.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.propz.PropzPromotionSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class RetailPropzRequestFactory extends APostRestRequestFactory {
    private static final String RESOURCE = "retail/pos/loyalty-program-state/v1";

    private final String endpoint;
    private final int timeout;

    public RetailPropzRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(PropzPromotionSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
    }

    @Override
    protected String getEndpoint(String data) {
        return endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }
}
