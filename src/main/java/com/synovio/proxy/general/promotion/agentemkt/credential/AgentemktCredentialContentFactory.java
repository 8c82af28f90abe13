/*
 * Builds the JSON body for the login call once, when the class is loaded. The body holds the
 * configured user and password under UserID and AccessKey, plus RevendaId set to the string 10.
 * getContent returns that same cached string on every call.
 */
package com.synovio.proxy.general.promotion.agentemkt.credential;

import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.agentemkt.AgentemktPromotionSoapServer;
import com.synovio.proxy.shared.request.rest.credential.ICredentialContentFactory;

public class AgentemktCredentialContentFactory implements ICredentialContentFactory {

    private static final String FIELD_USER = "UserID";
    private static final String FIELD_PASS = "AccessKey";
    private static final String FIELD_RESALE = "RevendaId";
    private static final String VALUE_RESALE = "10";
    
    private static final String content;
    
    static{
        final ServerConfig config = ConfigFactory.getServerConfig(AgentemktPromotionSoapServer.class.getCanonicalName());
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty(FIELD_USER, config.getUser());
        dataObject.addProperty(FIELD_PASS, config.getPass());
        dataObject.addProperty(FIELD_RESALE, VALUE_RESALE);
        content = dataObject.toString();
    }
    
    @Override
    public String getContent() {
        return content;
    }

}
