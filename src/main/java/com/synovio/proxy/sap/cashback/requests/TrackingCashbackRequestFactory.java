/*
 * Supplies the parts of a REST POST request for cashback tracking, as the hooks the
 * APostRestRequestFactory base asks for: endpoint, headers and timeout. Like the offers factory,
 * it reads the ServerConfig stored under the CashbackSoapServer class name, so both calls share
 * host, credentials and timeout.
 */
package com.synovio.proxy.sap.cashback.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.cashback.CashbackSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class TrackingCashbackRequestFactory extends APostRestRequestFactory {

    /**
     * The query string belongs to the fixed resource and is appended the same way for every
     * request.
     */
    private static final String RESOURCE = "/generic/tracking?bandeira=lb";

    private final ServerConfig config = ConfigFactory.getServerConfig(CashbackSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        return this.config.getRestEndpoint(TrackingCashbackRequestFactory.RESOURCE);
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        // The Basic authentication header comes from configuration, not from the posted data.
        Header header = new BasicScheme().authenticate(new UsernamePasswordCredentials(this.config.getUser(), this.config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
    }

    @Override
    protected int getTimeout() {
        return this.config.getTimeout();
    }

}
