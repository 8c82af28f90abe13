/*
 * Decorates another request factory. The wrapped factory first builds the HTTP request from the
 * incoming data, then this class attaches a Basic authorization header made from the user and
 * password in the server configuration.
 */
package com.synovio.proxy.general.promotion.salesforce.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.salesforce.SalesForcePromotionSoapServer;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class AuthSalesForceRequestFactory implements IRequestFactory<HttpRequestBase> {
    private final ServerConfig config;
    private final IRequestFactory<HttpRequestBase> requestFactory;

    public AuthSalesForceRequestFactory(IRequestFactory requestFactory) {
        // The configuration is looked up under SalesForcePromotionSoapServer's canonical name, the
        // same key the body factories use. It is read once, at construction.
        this.config = ConfigFactory.getServerConfig(SalesForcePromotionSoapServer.class.getCanonicalName());
        this.requestFactory = requestFactory;
    }

    @Override
    public HttpRequestBase create(String data) throws Exception {
        HttpRequestBase request = requestFactory.create(data);

        // Adiciona o cabeçalho de autenticação Basic com as credenciais configuradas
        Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
        // This runs after delegation because the header goes on the request that the wrapped
        // factory returned.
        request.addHeader(header);

        return request;
    }
}
