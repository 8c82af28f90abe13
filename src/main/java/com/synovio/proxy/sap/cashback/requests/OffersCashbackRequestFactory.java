/*
 * Supplies the parts of a REST GET request for cashback offers, as the hooks the
 * AGetRestRequestFactory base asks for: endpoint, headers and timeout. All three read one
 * ServerConfig, looked up under the CashbackSoapServer class name, so this call shares that
 * server's host, credentials and timeout.
 */
package com.synovio.proxy.sap.cashback.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.cashback.CashbackSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class OffersCashbackRequestFactory extends AGetRestRequestFactory {

    /**
     * The query string is part of the fixed resource, so every call asks for the same partner path
     * and seller system.
     */
    private static final String RESOURCE = "/partners/YOUR_PARTNER_ID/offers?sellerSystem=PDV";

    private final ServerConfig config = ConfigFactory.getServerConfig(CashbackSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        return this.config.getRestEndpoint(OffersCashbackRequestFactory.RESOURCE);
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        // BasicScheme turns the configured user and password into an Authorization header, so each
        // request carries the same credentials whatever data is passed in.
        Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(this.config.getUser(), this.config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
    }

    @Override
    protected int getTimeout() {
        return this.config.getTimeout();
    }

}
