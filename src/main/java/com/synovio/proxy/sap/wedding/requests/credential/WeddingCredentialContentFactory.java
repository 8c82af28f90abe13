/*
 * Builds, once per class load, the JSON body of a client-credentials token request and returns
 * that same string on every call. The user and password come from the server config registered
 * under the canonical name of WeddingSoapServer, while grant type and scope are fixed values.
 */
package com.synovio.proxy.sap.wedding.requests.credential;

import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.wedding.WeddingSoapServer;
import com.synovio.proxy.shared.request.rest.credential.ICredentialContentFactory;

public class WeddingCredentialContentFactory  implements ICredentialContentFactory {
    private static final String FIELD_USER = "client_id";
    private static final String FIELD_PASS = "client_secret";
    private static final String FIELD_GRANT = "grant_type";
    private static final String FIELD_SCOPE = "scope";

    private static final String VALUE_GRANT = "client_credentials";
    private static final String VALUE_SCOPE = "scope_edit scope_list";

    /**
     * Computed in the static block, so config is read only once and later config changes are not
     * reflected until the class is loaded again.
     */
    private static final String content;

    static {
        ServerConfig config = ConfigFactory.getServerConfig(WeddingSoapServer.class.getCanonicalName());
        JsonObject jsonContent = new JsonObject();
        jsonContent.addProperty(FIELD_USER, config.getUser());
        jsonContent.addProperty(FIELD_PASS, config.getPass());
        jsonContent.addProperty(FIELD_GRANT, VALUE_GRANT);
        jsonContent.addProperty(FIELD_SCOPE, VALUE_SCOPE);
        content = jsonContent.toString();
    }

    @Override
    public String getContent() {
        return content;
    }
}
