package com.synovio.proxy.sap.wedding.requests.credential;

import com.synovio.proxy.shared.request.rest.credential.ICredential;

/**
 * Holds the client credentials token reply; the token is used as the Authorization header value.
 */
public class WeddingCredential implements ICredential {

    private static final String TOKEN_PREFIX = "Bearer ";

    private String access_token;

    @Override
    public String getToken() {
        // A token "abc" gives "Bearer abc". A missing token gives "Bearer null".
        return TOKEN_PREFIX + this.access_token;
    }

}
