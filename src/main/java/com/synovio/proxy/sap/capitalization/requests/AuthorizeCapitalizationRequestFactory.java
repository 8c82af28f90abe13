/*
 * Builds the POST for the capitalization "autorizar" call. It takes the endpoint, Basic-auth
 * credentials and timeout from the server configuration stored under V2CapitalizationSoapServer's
 * canonical name.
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

public class AuthorizeCapitalizationRequestFactory
        extends APostRestRequestFactory {
    private static final String RESOURCE = "autorizar";

    /**
     * The lookup key is the SOAP server's class name, so this factory and
     * FinalizeCapitalizationRequestFactory read the same settings.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(
            V2CapitalizationSoapServer.class.getCanonicalName()
    );

    @Override
    protected String getEndpoint(String data) {
        // The payload is ignored here; the URL depends only on the configured base and RESOURCE.
        return config.getRestEndpoint(RESOURCE);
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        // Base headers are kept first, and the Authorization header is then added on top.
        super.setHeader(request, data);

        // BasicScheme builds an Authorization header from the configured user and password; no
        // HTTP context is needed for Basic auth.
        final Header header = new BasicScheme().authenticate(
                new UsernamePasswordCredentials(config.getUser(), config.getPass()),
                request,
                null);
        request.addHeader(header);
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }
}
