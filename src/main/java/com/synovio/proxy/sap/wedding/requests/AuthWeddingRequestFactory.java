/*
 * Decorates another request factory. It lets the inner factory build the HttpRequestBase from the
 * JSON, then adds an Authorization header whose value is a token from the wedding credential
 * factory.
 */
package com.synovio.proxy.sap.wedding.requests;

import com.synovio.proxy.sap.wedding.requests.credential.WeddingCredentialFactory;
import com.synovio.proxy.shared.request.IRequestFactory;
import com.synovio.proxy.shared.request.rest.credential.ICredential;
import com.synovio.proxy.shared.request.rest.credential.ICredentialFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class AuthWeddingRequestFactory implements IRequestFactory<HttpRequestBase> {

    private final ICredentialFactory credentialFactory = new WeddingCredentialFactory();
    private final IRequestFactory<HttpRequestBase> requestFactory;

    public AuthWeddingRequestFactory(IRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public HttpRequestBase create(String json) throws Exception {
        // The header is added only after the inner factory returns. An exception from building the
        // request, or from fetching the credential, therefore propagates and no request is
        // returned.
        HttpRequestBase request = requestFactory.create(json);
        setAuthHeader(request);
        return request;
    }

    private void setAuthHeader(HttpRequestBase request)
    throws Exception {
        ICredential credential = credentialFactory.getCredential();
        // addHeader appends rather than replaces, so an Authorization header already set by the
        // inner factory would stay alongside this one. The token is sent exactly as the credential
        // returns it.
        request.addHeader("Authorization", credential.getToken());
    }

}
