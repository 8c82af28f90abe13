/*
 * Builds the GET endpoint for the customer-id REST lookup from the configuration of
 * CustomerIdSoapServer. It adds the CPF taken from the request JSON and the configured pass as
 * query parameters.
 */
package com.synovio.proxy.general.web.customerid;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

public class CustomerIdRequestFactory extends AGetRestRequestFactory{
    
    private static final String RESOURCE = "?cpf=%s&apiKey=%s";
    
    private final Gson gson = new Gson();
    private final ServerConfig config;
    
    public CustomerIdRequestFactory() {
        config = ConfigFactory.getServerConfig(CustomerIdSoapServer.class.getCanonicalName());
    }

    @Override
    protected String getEndpoint(String data){
        String parametrizedResource = getParametrizedResource(data);
        return config.getRestEndpoint(parametrizedResource);
    }

    private String getParametrizedResource(String data) {
        // Data must be a JSON object with a cpf member, or this call or the get below throws. For
        // {"cpf":"123"} the query is ?cpf=123&apiKey= followed by the configured pass.
        JsonObject parsedData = gson.fromJson(data, JsonObject.class);
        return String.format(RESOURCE, parsedData.get("cpf").getAsString(), 
                config.getPass());
    }
    
    @Override
    protected int getTimeout(){
        return config.getTimeout();
    }
    
}
