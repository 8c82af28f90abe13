package com.synovio.proxy.general.promotion.salesforce.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.salesforce.SalesForcePromotionSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class CheckSalesForceRequestFactory extends APostRestRequestFactory {
    /**
     * Same REST path as the consult factory. Only the request body differs.
     */
    private static final String RESOURCE = "client/consult";
    /**
     * The only field sent. Any other fields in the input are dropped.
     */
    private static final String CONTENT = "{\"customerId\": \"%s\"}";

    private final Gson gson;
    private final String endpoint;
    private final int timeout;

    /**
     * The endpoint and timeout are read once here, so config changes need a new instance.
     */
    public CheckSalesForceRequestFactory() {
        ServerConfig config = ConfigFactory.getServerConfig(SalesForcePromotionSoapServer.class.getCanonicalName());

        this.endpoint = config.getRestEndpoint(RESOURCE);
        this.timeout = config.getTimeout();
        this.gson = new Gson();
    }

    @Override
    protected String getEndpoint(String data) {
        return endpoint;
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

    /*
    * Sobrescreve o método setContent para mudar apenas o formato do data
    * Recebe um data em JSON com o campo "customerId"
    * Devolve um data no formato payload:
    *      {
    *          "customerId": "client_id"
    *      }
    */
    @Override
    protected void setContent(HttpRequestBase request, String data) throws Exception {
        JsonObject parsedData = gson.fromJson(data, JsonObject.class);
        // Throws if customerId is absent, since JsonObject.get then returns null. A non-string
        // value is converted by getAsString.
        String cpf = parsedData.get("customerId").getAsString();

        // The value is escaped before it is put inside the quotes, so a quote or backslash in it
        // cannot break the JSON.
        data = String.format(CONTENT, escape(cpf));

        super.setContent(request, data);
    }

    // Escapa o valor para uso dentro de uma string JSON
    private String escape(String value) {
        // Gson yields the value as a quoted JSON string, and the outer quotes are removed.
        // Example: a"b becomes "a\"b", which is returned as a\"b.
        String quoted = gson.toJson(value);
        return quoted.substring(1, quoted.length() - 1);
    }
}
