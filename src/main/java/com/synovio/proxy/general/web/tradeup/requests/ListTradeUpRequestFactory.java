/*
 * Builds the authenticated REST POST for the tradeup /vouchers/availables resource. Unlike the
 * burn factory, it overrides setContent to cut the incoming JSON down to a body holding only its
 * cpf, so other fields such as imei are not sent upstream. Headers and timeout come from the same
 * TradeUpSoapServer configuration.
 */
package com.synovio.proxy.general.web.tradeup.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.tradeup.TradeUpSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class ListTradeUpRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "/vouchers/availables";

    private final Gson gson = new Gson();
    private final ServerConfig config = ConfigFactory.getServerConfig(TradeUpSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(final String data) {
        return config.getRestEndpoint(RESOURCE);
    }

    @Override
    protected void setContent(final HttpRequestBase request, final String rawData) throws Exception {
        // The incoming data must be a JSON object with a cpf member. If cpf is absent, get returns
        // null and getAsString throws, which the list executor turns into a formatted error.
        var data = gson.fromJson(rawData, JsonObject.class);
        // Built as a JSON object so the cpf value is escaped properly.
        var content = new JsonObject();
        content.addProperty("cpf", data.get("cpf").getAsString());

        super.setContent(request, content.toString());
    }

    @Override
    protected void setHeader(final HttpRequestBase request, final String data) throws Exception {
        var header = new BasicScheme().authenticate(new UsernamePasswordCredentials(config.getUser(), config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }
}
