/*
 * REST POST request factory for the realized-sales call. Its server config is looked up by the
 * SOAP server's canonical class name. The endpoint for resource "integration/pdv" and the timeout
 * are read once, in the constructor, so a later config change needs a new factory.
 */
package com.synovio.proxy.general.eproton.salesmonitoring.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.eproton.salesmonitoring.SalesMonitoringSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class SalesMonitoringRealizedSalesRequestFactory extends APostRestRequestFactory {
    private static final String RESOURCE = "integration/pdv";

    private final String endpoint;
    private final int timeout;

    public SalesMonitoringRealizedSalesRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(SalesMonitoringSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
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
    protected void setHeader(HttpRequestBase httpRequest, String data) {
    	httpRequest.addHeader("authorization", String.format("Bearer %s", "YOUR_API_TOKEN"));
        httpRequest.addHeader("Content-type", "application/json");
    }

}
