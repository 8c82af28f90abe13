/*
 * Builds the POST for the capitalization "baixa" call, using the same server configuration as the
 * authorize factory. The two factories differ in how they set headers.
 */
package com.synovio.proxy.sap.capitalization.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.capitalization.V2CapitalizationSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class FinalizeCapitalizationRequestFactory
        extends APostRestRequestFactory {
    /**
     * Passed to the config to derive the endpoint URL.
     */
    private static final String RESOURCE = "baixa";

    private final ServerConfig config = ConfigFactory.getServerConfig(
            V2CapitalizationSoapServer.class.getCanonicalName()
    );

    @Override
    protected String getEndpoint(String data) {
        return config.getRestEndpoint(RESOURCE);
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        // super.setHeader is not called, so only the Authorization and Content-type headers added
        // here are set by this method.
        final Header header = new BasicScheme().authenticate(
                new UsernamePasswordCredentials(config.getUser(), config.getPass()),
                request,
                null);
        request.addHeader(header);
        // The JSON content type is declared explicitly here, because the base header setup is not
        // run.
        request.addHeader("Content-type", "application/json");
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }
}
