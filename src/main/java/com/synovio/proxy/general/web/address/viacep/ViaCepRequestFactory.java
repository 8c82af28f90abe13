/*
 * Provides the endpoint and timeout for GET requests to the ViaCep lookup, placing the postal code
 * in front of a /json suffix.
 */
package com.synovio.proxy.general.web.address.viacep;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.address.AddressSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

public class ViaCepRequestFactory extends AGetRestRequestFactory{
    
    private static final String RESOURCE = "%s/json";
    
    private final ServerConfig config;
    
    public ViaCepRequestFactory() {
        config = ConfigFactory.getServerConfig(AddressSoapServer.class.getCanonicalName());
    }

    @Override
    protected String getEndpoint(String data){
        // For data 01001000 the resource becomes 01001000/json, and this package's sub-server
        // entry turns it into the full endpoint.
        String parametrizedResource = getParametrizedResource(data);
        ServerConfig config = this.config.getSubServer(this.getClass().getPackage().getName());
        return config.getRestEndpoint(parametrizedResource);
    }

    private String getParametrizedResource(String data) {
        return String.format(RESOURCE, data);
    }
    
    @Override
    protected int getTimeout(){
        // The timeout comes from the top-level address configuration.
        return config.getTimeout();
    }
    
}
