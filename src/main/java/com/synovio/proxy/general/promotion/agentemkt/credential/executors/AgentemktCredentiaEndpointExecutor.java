/*
 * Builds an endpoint executor typed on Apache HttpPost requests and HttpResponse results by
 * handing ADefaultEndpointExecutor three fixed parts: AgentemktCredentialRequestFactory,
 * HttpExecutor and RawHttpResponseFormatter.
 */
package com.synovio.proxy.general.promotion.agentemkt.credential.executors;

import com.synovio.proxy.general.promotion.agentemkt.credential.AgentemktCredentialRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.RawHttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class AgentemktCredentiaEndpointExecutor extends ADefaultEndpointExecutor<HttpPost, HttpResponse> {

    /**
     * Takes no arguments; each instance creates its own three collaborators.
     */
    public AgentemktCredentiaEndpointExecutor() {
        super(
                new AgentemktCredentialRequestFactory(),
                new HttpExecutor(),
                new RawHttpResponseFormatter()
        );
    }

}
