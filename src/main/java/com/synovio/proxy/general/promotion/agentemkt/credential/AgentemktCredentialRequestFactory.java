/*
 * Builds the POST request for the login call, Login/GetToken, on the REST service configured under
 * AgentemktPromotionSoapServer's canonical name. The URL and timeout are resolved once, in the
 * constructor.
 */
package com.synovio.proxy.general.promotion.agentemkt.credential;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.agentemkt.AgentemktPromotionSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class AgentemktCredentialRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "Login/GetToken";
    
    private final String endpoint;
    private final int timeout;

    public AgentemktCredentialRequestFactory() {

        ServerConfig config = ConfigFactory.getServerConfig(AgentemktPromotionSoapServer.class.getCanonicalName());
        endpoint = config.getRestEndpoint(AgentemktCredentialRequestFactory.RESOURCE);

        this.timeout = config.getTimeout();
    }

    /**
     * There is no setHeader override here, unlike the balance request, so this class adds no
     * Authorization header to the login call.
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
