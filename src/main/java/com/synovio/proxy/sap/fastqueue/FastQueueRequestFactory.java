/*
 * Builds a GET request for the fast-queue order lookup, turning the JSON payload's store and
 * identification values into query parameters on the configured REST endpoint. The timeout and the
 * token header both come from the fast-queue SOAP server's configuration.
 */
package com.synovio.proxy.sap.fastqueue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class FastQueueRequestFactory extends AGetRestRequestFactory {

    private static final String RESOURCE = "SelecionarPedido?codigoLoja=%s&identificacao=%s";
    private static final String TOKEN = "token";

    private final Gson gson = new Gson();
    private final ServerConfig config = ConfigFactory.getServerConfig(FastQueueSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) throws Exception {
        String parametrizedResource = getParametrizedResource(data);
        return config.getRestEndpoint(parametrizedResource);
    }

    /**
     * For data {"store":"12","identification":"A1"} this yields
     * SelecionarPedido?codigoLoja=12&identificacao=A1. If either key is missing, get returns null
     * and the call throws NullPointerException.
     */
    private String getParametrizedResource(String data) {
        JsonObject parsedData = gson.fromJson(data, JsonObject.class);
        return String.format(RESOURCE, parsedData.get("store").getAsString(), parsedData.get("identification").getAsString());
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) {
        // The token header's value is the configured user field.
        request.addHeader(TOKEN, config.getUser());
    }
}
