/*
 * Endpoint executor for generic HTTP calls: the given factory builds the request, a new
 * HttpExecutor sends it, and HttpResponseFormatter wraps status and body in the JSON envelope.
 */
package com.synovio.proxy.shared.executors;

import com.synovio.proxy.shared.formatter.HttpResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class HttpEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {
    public HttpEndpointExecutor(IRequestFactory requestFactory) {
        super(requestFactory, new HttpExecutor(), new HttpResponseFormatter());
    }
}
