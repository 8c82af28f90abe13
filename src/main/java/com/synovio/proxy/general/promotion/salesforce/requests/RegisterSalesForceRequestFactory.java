package com.synovio.proxy.general.promotion.salesforce.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.salesforce.SalesForcePromotionSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class RegisterSalesForceRequestFactory extends APostRestRequestFactory {
    /**
     * Path appended to the configured REST base.
     */
    private static final String RESOURCE = "client/create";
    /**
     * Fixed values: lastName is always empty, registeredCmlBLnC is always true, and
     * registeredInTxtC is always PDV. Only the two %s placeholders come from the input.
     */
    private static final String CONTENT =
            "{\"customerId\": \"%s\", \"lastName\": \"\", \"personMobilePhone\": \"%s\", \"registeredCmlBLnC\": true, \"registeredInTxtC\": \"PDV\"}";

    private final ServerConfig config;
    private final Gson gson;

    public RegisterSalesForceRequestFactory() {
        this.config = ConfigFactory.getServerConfig(SalesForcePromotionSoapServer.class.getCanonicalName());
        this.gson = new Gson();
    }

    /**
     * Unlike the other factories, the endpoint and timeout are read from the config on every
     * request.
     */
    @Override
    protected String getEndpoint(String data) {
        return config.getRestEndpoint(RESOURCE);
    }

    @Override
    protected int getTimeout() {
        return config.getTimeout();
    }

    /*
    * Sobrescreve o método setContent para mudar apenas o formato do data
    * Recebe um data em JSON com os campos "customerId" e "mobilePhone"
    * Devolve um data no formato payload (telefone sem o "+"):
    *      {
    *          "customerId": "client_id", "lastName": "", "personMobilePhone": "mobile_phone",
    *          "registeredCmlBLnC": true, "registeredInTxtC": "PDV"
    *      }
    */
    @Override
    protected void setContent(HttpRequestBase request, String data) throws Exception {
        JsonObject parsedData = gson.fromJson(data, JsonObject.class);
        String cpf = parsedData.get("customerId").getAsString();
        // Both customerId and mobilePhone are required. A missing field throws before anything is
        // sent.
        String phone = parsedData.get("mobilePhone").getAsString();

        // Every plus sign is removed, not just a leading one. Example: +5511999 becomes 5511999.
        phone = phone.replace("+", "");
        // The arguments must follow the placeholder order: customerId first, phone second.
        data = String.format(CONTENT, escape(cpf), escape(phone));

        super.setContent(request, data);
    }

    // Escapa o valor para uso dentro de uma string JSON
    private String escape(String value) {
        String quoted = gson.toJson(value);
        return quoted.substring(1, quoted.length() - 1);
    }
}
