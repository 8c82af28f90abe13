/*
 * Builds the authenticated POST request for the ebook "baixa" resource. The endpoint, credentials
 * and timeout all come from the configuration kept under the ebook SOAP server's name.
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

public class FinalizeEbookRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "baixa";

    private final ServerConfig config = ConfigFactory.getServerConfig(EbookSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        return config.getRestEndpoint(RESOURCE);
    }

    /**
     * Unlike the authorize factory, this override does not call the parent setHeader. It adds the
     * Basic Authorization header from the configured user and password, then sets the JSON content
     * type itself.
     */
    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }

}
