/*
 * Creates the GET request for the IBGE municipality list. Its URL and timeouts come from this
 * package's sub-server entry in the address server configuration.
 */
package com.synovio.proxy.general.web.address.ibge;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.address.AddressSoapServer;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public class IBGECodesResquestFactory implements IRequestFactory<HttpRequestBase>{
    
    private final ServerConfig config;
    
    public IBGECodesResquestFactory() {
        // Configuration is read once, keyed by the address SOAP server's class name, while the
        // sub-server entry is looked up again on each create call.
        config = ConfigFactory.getServerConfig(AddressSoapServer.class.getCanonicalName());
    }

    @Override
    public HttpRequestBase create(String data) {
        ServerConfig subServer = 
                config.getSubServer(this.getClass().getPackage().getName());
        HttpGet request = new HttpGet(subServer.getBase());
        // Bounded like the other REST calls, so a server that never answers cannot hold the call.
        request.setConfig(RequestConfig.custom()
                .setConnectionRequestTimeout(subServer.getTimeout())
                .setConnectTimeout(subServer.getTimeout())
                .setSocketTimeout(subServer.getTimeout())
                .build());
        return request;
    }
    
}
