/*
 * REST POST request factory for the client-info call. It reads the endpoint for resource
 * "client-info", the timeout and a user/password pair from the config keyed by
 * ParcelexSoapServer's canonical class name. All of these are read once, at construction.
 */
package com.synovio.proxy.general.financing.parcelex;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class ClientInfoParcelexRequestFactory extends APostRestRequestFactory {
    private static final String RESOURCE = "client-info";
    private final String endpoint;
    private final int timeout;
    private final String user;
    private final String pass;

    public ClientInfoParcelexRequestFactory() {
    	ServerConfig config = ConfigFactory.getServerConfig(ParcelexSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
        this.user = config.getUser();
        this.pass = config.getPass();
    }

    @Override
    protected String getEndpoint(String data) {
        return this.endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

    @Override
    protected void setHeader(HttpRequestBase httpRequest, String data) throws Exception {
        super.setHeader(httpRequest, data);

        Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(this.user, this.pass), httpRequest, null);
        httpRequest.addHeader(header);
    }
}
