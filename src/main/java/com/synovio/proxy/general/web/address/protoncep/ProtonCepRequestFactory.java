/*
 * Overrides the AGetRestRequestFactory hooks for the ProtonCep address lookup, supplying its
 * endpoint, request headers and timeout.
 */
package com.synovio.proxy.general.web.address.protoncep;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.address.AddressSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class ProtonCepRequestFactory extends AGetRestRequestFactory {

    private final ServerConfig config;

    public ProtonCepRequestFactory() {
        config = ConfigFactory.getServerConfig(AddressSoapServer.class.getCanonicalName());
    }

    @Override
    protected String getEndpoint(String data) {
        // This local shadows the field and holds this package's sub-server entry. The raw data is
        // handed to it unchanged as the resource.
        ServerConfig config = this.config.getSubServer(this.getClass().getPackage().getName());
        return config.getRestEndpoint(data);
    }
    
    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception{
        request.addHeader("x-key", "YOUR_X_KEY");
        request.addHeader("Content-type", "application/json");
    }
    
    @Override
    protected int getTimeout(){
        // The top-level address server timeout is used here, not the sub-server's own value.
        return config.getTimeout();
    }

}
