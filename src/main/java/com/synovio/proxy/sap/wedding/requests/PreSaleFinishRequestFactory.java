/*
 * Supplies a POST REST request factory with a fixed endpoint and timeout. Both are read once in
 * the constructor from the server config registered under WeddingSoapServer's canonical name, and
 * building the request itself is left to APostRestRequestFactory.
 */
package com.synovio.proxy.sap.wedding.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.wedding.WeddingSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class PreSaleFinishRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "api/presale/finish";
    private final String endpoint;
    private final int timeout;

    public PreSaleFinishRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(WeddingSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
    }

    @Override
    protected String getEndpoint(String json) {
        // The JSON is not consulted. Every request goes to the endpoint resolved at construction.
        return endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

}
