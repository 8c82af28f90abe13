/*
 * Builds the GET request for the BrasilApi lookup: the postal code is inserted into a resource
 * path, that path is resolved to a full URL through the address server's settings, and the
 * configured timeout is supplied.
 */
package com.synovio.proxy.general.web.address.brasilapi;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.address.AddressSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

public class BrasilApiRequestFactory
        extends AGetRestRequestFactory {

    /**
     * For a postal code of 01001000, the formatted resource becomes v2/01001000.
     */
    private static final String RESOURCE = "v2/%s";

    private final ServerConfig config = ConfigFactory.getServerConfig(AddressSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        String parametrizedResource = getParametrizedResource(data);

        // The endpoint comes from the sub-server keyed by this package's name, while the timeout
        // below is read from the address server's own settings.
        ServerConfig config = this.config.getSubServer(getClass().getPackage().getName());

        return config.getRestEndpoint(parametrizedResource);
    }

    private String getParametrizedResource(String data) {
        return String.format(RESOURCE, data);
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }
}
