/*
 * Builds the authenticated POST request for the ebook authorize call. The endpoint comes from the
 * "autorizar" resource, and the endpoint and timeout are both read from the configuration stored
 * under the ebook SOAP server's name. The payload plays no part in choosing the endpoint.
 */
package com.synovio.proxy.sap.ebook.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.ebook.EbookSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class AuthorizeEbookRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "autorizar";
    /**
     * Looked up by the ebook SOAP server's canonical class name, so this factory and the finalize
     * factory read the same user, password, endpoint and timeout.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(EbookSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        return config.getRestEndpoint(RESOURCE);
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        super.setHeader(request, data);

        // BasicScheme turns the configured user and password into an HTTP Basic Authorization
        // header, which is added after the parent class's headers.
        Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
        request.addHeader(header);
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }

}
