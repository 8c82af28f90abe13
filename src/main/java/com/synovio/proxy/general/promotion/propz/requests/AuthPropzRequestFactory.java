/*
 * Wraps another request factory for the Propz promotion server. It builds the request through the
 * wrapped factory, then adds a Basic authentication header when the server config says
 * authentication is on. The config is looked up once in the constructor, keyed by the canonical
 * name of PropzPromotionSoapServer.
 */
package com.synovio.proxy.general.promotion.propz.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.propz.PropzPromotionSoapServer;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class AuthPropzRequestFactory implements IRequestFactory<HttpRequestBase> {
    private final ServerConfig config;
    private final IRequestFactory<HttpRequestBase> requestFactory;

    public AuthPropzRequestFactory(IRequestFactory requestFactory) {
        config = ConfigFactory.getServerConfig(PropzPromotionSoapServer.class.getCanonicalName());
        this.requestFactory = requestFactory;
    }

    @Override
    public HttpRequestBase create(String data) throws Exception {
        HttpRequestBase request = requestFactory.create(data);
        // Without authentication in the config, the wrapped factory's request is returned
        // unchanged.
        if(config.hasAuthentication()) {
            setAuthHeader(request);
        }
        return request;
    }

    private void setAuthHeader(HttpRequestBase request) throws Exception {
        // BasicScheme builds an Authorization header from the configured user and password. The
        // context argument is passed as null.
        Header header = new BasicScheme().authenticate(
                new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
        request.addHeader(header);
    }
}
