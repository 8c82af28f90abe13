/*
 * Builds GET request URLs per call. Four JSON fields are substituted, in order, into a
 * query-string template, and the result is resolved against the wedding server's REST endpoint.
 * The timeout is read once from config when the instance is created.
 */
package com.synovio.proxy.sap.wedding.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.wedding.WeddingSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

public class VoucherValidateRequestFactory extends AGetRestRequestFactory {

    private static final String RESOURCE = "api/voucher/validate?codHashVouncher=%s&idPdv=%s&cpf=%s&password=%s";
    private static final String FIELD_HASH = "codHashVouncher";
    private static final String FIELD_PDV = "idPdv";
    private static final String FIELD_CPF = "cpf";
    private static final String FIELD_PASS = "password";
    private final Gson gson = new Gson();

    /**
     * Declaration order matters here, because timeout's initialiser reads config.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(WeddingSoapServer.class.getCanonicalName());
    private final int timeout = config.getTimeout();


    @Override
    protected String getEndpoint(String json)
    throws Exception {
        String parametrizedResource = getParametrizedResource(json);
        return config.getRestEndpoint(parametrizedResource);
    }

    private String getParametrizedResource(String json) {
        // The four values fill the placeholders in the order hash, idPdv, cpf, password. A missing
        // key makes getAsString throw NullPointerException. For example, "v1", "3", "123" and "p"
        // yield api/voucher/validate?codHashVouncher=v1&idPdv=3&cpf=123&password=p.
        JsonObject data = gson.fromJson(json, JsonObject.class);
        return String.format(RESOURCE,
            data.get(FIELD_HASH).getAsString(),
            data.get(FIELD_PDV).getAsString(),
            data.get(FIELD_CPF).getAsString(),
            data.get(FIELD_PASS).getAsString()
        );
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

}
