/*
 * Builds GET REST requests that look up a Propz user by customer id. The request data is JSON, and
 * its customerId is formatted into the users query resource. The Propz server config turns that
 * resource into a full endpoint, and supplies the timeout, on each call.
 */
package com.synovio.proxy.general.promotion.propz.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.propz.PropzPromotionSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

public class UsersPropzRequestFactory extends AGetRestRequestFactory {
    private static final String RESOURCE = "users/?property=customerId&value=%s&expand=properties";

    private final Gson gson;

    private final ServerConfig config;

    public UsersPropzRequestFactory() {
        this.gson = new Gson();
        this.config = ConfigFactory.getServerConfig(PropzPromotionSoapServer.class.getCanonicalName());
    }

    @Override
    protected String getEndpoint(String data) throws Exception {
        String parametrizedResource = getParametrizedResource(data);
        return config.getRestEndpoint(parametrizedResource);
    }

    private String getParametrizedResource(String data) {
        JsonObject parsedData = gson.fromJson(data, JsonObject.class);
        // For example, {"customerId":"42"} gives
        // users/?property=customerId&value=42&expand=properties. The id is inserted without URL
        // encoding. If customerId is absent, get returns null and getAsString throws a
        // NullPointerException.
        return String.format(RESOURCE, parsedData.get("customerId").getAsString());
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }
}
