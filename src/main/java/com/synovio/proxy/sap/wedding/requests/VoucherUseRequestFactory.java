/*
 * Supplies a POST REST request factory with an endpoint and timeout read once in the constructor
 * from the server config keyed by WeddingSoapServer's canonical name. APostRestRequestFactory
 * builds the actual request.
 */
package com.synovio.proxy.sap.wedding.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.wedding.WeddingSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class VoucherUseRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "api/voucher/use";
    private final String endpoint;
    private final int timeout;

    public VoucherUseRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(WeddingSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
    }

    @Override
    protected String getEndpoint(String json) {
        // The argument is ignored, and each request targets the same resolved endpoint.
        return endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

}
