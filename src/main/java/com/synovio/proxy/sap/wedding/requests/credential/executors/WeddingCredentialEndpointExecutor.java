/*
 * Wires the token POST: WeddingCredentialRequestFactory builds an HttpPost from the body,
 * WeddingHttpExecutor sends it, and RawHttpResponseFormatter returns the response body unwrapped.
 * Because that formatter gives an empty string for exceptions, a failed token call yields ""
 * rather than a status envelope.
 */
package com.synovio.proxy.sap.wedding.requests.credential.executors;

import com.synovio.proxy.sap.wedding.executors.WeddingHttpExecutor;
import com.synovio.proxy.sap.wedding.requests.credential.WeddingCredentialRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.RawHttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class WeddingCredentialEndpointExecutor extends ADefaultEndpointExecutor<HttpPost, HttpResponse> {
    public WeddingCredentialEndpointExecutor() {
        super(new WeddingCredentialRequestFactory(), new WeddingHttpExecutor(), new RawHttpResponseFormatter());
    }
}
