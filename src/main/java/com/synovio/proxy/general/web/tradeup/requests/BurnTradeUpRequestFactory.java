/*
 * Builds the authenticated REST POST for the tradeup /voucher resource by filling in the
 * APostRestRequestFactory hooks. Endpoint, headers and timeout all come from the TradeUpSoapServer
 * configuration entry, and the request body is left to the base class.
 */
package com.synovio.proxy.general.web.tradeup.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.tradeup.TradeUpSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class BurnTradeUpRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "/voucher";

    private final ServerConfig config = ConfigFactory.getServerConfig(TradeUpSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(final String data) {
        return config.getRestEndpoint(RESOURCE);
    }

    @Override
    protected void setHeader(final HttpRequestBase request, final String data) throws Exception {
        // Computes a Basic Authorization header from the configured user and password and attaches
        // it to this request.
        var header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }
}
