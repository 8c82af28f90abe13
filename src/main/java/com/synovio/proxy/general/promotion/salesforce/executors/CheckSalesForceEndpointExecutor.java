/*
 * Wires the customer check call. The request factory posts a body reduced to customerId to the
 * client/consult resource, and the auth wrapper adds a Basic authorization header. HttpExecutor
 * sends the request, and the check-specific formatter post-processes what HttpResponseFormatter
 * produces.
 */
package com.synovio.proxy.general.promotion.salesforce.executors;

import com.synovio.proxy.general.promotion.salesforce.requests.AuthSalesForceRequestFactory;
import com.synovio.proxy.general.promotion.salesforce.requests.CheckSalesForceRequestFactory;
import com.synovio.proxy.general.promotion.salesforce.responses.CheckSalesForceResponseFormatter;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class CheckSalesForceEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {
    public CheckSalesForceEndpointExecutor() {
        // The auth factory wraps the body factory, so the header is added after the request is
        // built.
        super(
                new AuthSalesForceRequestFactory(new CheckSalesForceRequestFactory()),
                new HttpExecutor(),
                new CheckSalesForceResponseFormatter(new HttpResponseFormatter())
        );
    }
}
