/*
 * Builds the GET for the securities lookup: the "cpf" and "store" members of the JSON data are
 * URL-encoded into the query string, the path is resolved through the CredSystemSoapServer config,
 * and the config's timeout is supplied to the shared GET factory.
 */
package com.synovio.proxy.sap.credsystem.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.credsystem.CredSystemSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConsultSecuritiesCredSystemRequestFactory extends AGetRestRequestFactory {

    /**
     * The two placeholders are filled with cpf, then store, in that order.
     */
    private static final String RESOURCE = "/consulta-titulo?cpf=%s&loja=%s";

    private final Gson gson = new Gson();
    private final ServerConfig config = ConfigFactory.getServerConfig(CredSystemSoapServer.class.getCanonicalName());

    @Override
    protected String getEndpoint(String data) {
        // Both "cpf" and "store" must be present; json.get returns null for a missing member and
        // getAsString then throws.
        JsonObject json = this.gson.fromJson(data, JsonObject.class);
        // Example: cpf "123 45" and store "12/3" give "/consulta-titulo?cpf=123+45&loja=12%2F3".
        String endpoint = String.format(
            ConsultSecuritiesCredSystemRequestFactory.RESOURCE,
            encode(json.get("cpf").getAsString()),
            encode(json.get("store").getAsString())
        );
        return this.config.getRestEndpoint(endpoint);
    }

    private static String encode(String value) {
        try {
            // URLEncoder encodes form-style, so a space becomes "+" and reserved characters such
            // as "&" become percent escapes, keeping them from splitting the query.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected int getTimeout() {
        return this.config.getTimeout();
    }
}
