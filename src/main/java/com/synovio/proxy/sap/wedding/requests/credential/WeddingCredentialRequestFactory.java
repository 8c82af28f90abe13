/*
 * Describes the POST request for the token. The endpoint is config's REST endpoint for the
 * oauth/token resource and the timeout comes from the same config, both read once in the
 * constructor.
 */
package com.synovio.proxy.sap.wedding.requests.credential;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.wedding.WeddingSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class WeddingCredentialRequestFactory extends APostRestRequestFactory {
    private static final String RESOURCE = "oauth/token";

    private final String endpoint;
    private final int timeout;

    public WeddingCredentialRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(WeddingSoapServer.class.getCanonicalName());
        endpoint = config.getRestEndpoint(RESOURCE);
        timeout = config.getTimeout();
    }

    /**
     * The data argument is ignored, so every request goes to the same endpoint.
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
