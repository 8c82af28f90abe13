/*
 * Builds PayJoy REST POST requests for the client-info resource. Endpoint, timeout and credentials
 * are read once from the server config keyed by PayJoySoapServer's canonical name. Every request
 * goes to the same endpoint and gets an HTTP Basic authorization header on top of the parent's
 * headers.
 */
package com.synovio.proxy.general.financing.payjoy;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class ClientInfoPayJoyRequestFactory extends APostRestRequestFactory {

    private final static String RESOURCE = "client-info";

    private final String endpoint;
    private final int timeout;
    private final String user;
    private final String pass;

    public ClientInfoPayJoyRequestFactory() {
        // The config key is the SOAP server's class name, so renaming or moving that class changes
        // which config is read.
        ServerConfig config = ConfigFactory.getServerConfig(PayJoySoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
        this.user = config.getUser();
        this.pass = config.getPass();
    }

    @Override
    protected String getEndpoint(String data) {
        return endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        // Parent headers are set first; the Basic header is then added alongside them.
        super.setHeader(request, data);

        BasicScheme auth = new BasicScheme();
        // BasicScheme builds an Authorization header from user and pass encoded in Base64, here
        // with no HTTP context.
        Header header = auth.authenticate(new UsernamePasswordCredentials(user, pass), request, null);
        request.addHeader(header);
    }
}
