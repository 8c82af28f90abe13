/*
 * Holds the fields of a login response and turns the access token into an Authorization header
 * value.
 */
package com.synovio.proxy.general.promotion.agentemkt.credential;

import com.synovio.proxy.shared.request.rest.credential.ICredential;

public class AgentemktCredential implements ICredential{

    private static final String TOKEN_PREFIX = "Bearer ";

    private final boolean authenticated;
    private final String created;
    private final String expiration;
    private final String accessToken;
    private final String message;
    
    public AgentemktCredential(boolean authenticated, String created, String expiration, String accessToken, String message) {
        this.authenticated = authenticated;
        this.created = created;
        this.expiration = expiration;
        this.accessToken = accessToken;
        this.message = message;
    }
    
    @Override
    public String getToken() {
        return TOKEN_PREFIX + this.accessToken;
    }

}
