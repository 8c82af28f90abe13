/*
 * Assembles a default endpoint executor for the wedding REST calls. The given factory builds an
 * HttpRequestBase, WeddingHttpExecutor sends it, and HttpResponseFormatter turns the HttpResponse
 * into the result.
 */
package com.synovio.proxy.sap.wedding.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class WeddingEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {

    public WeddingEndpointExecutor(IRequestFactory requestFactory) {
        super(requestFactory, new WeddingHttpExecutor(), new HttpResponseFormatter());
    }


}
