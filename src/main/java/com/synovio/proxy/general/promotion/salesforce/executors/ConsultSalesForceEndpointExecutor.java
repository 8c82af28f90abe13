/*
 * Wires the promotion consult call through the same auth, HTTP and formatting chain as the check,
 * against the same client/consult resource. It differs in that its factory keeps the default
 * request body and its formatter is consult-specific.
 */
package com.synovio.proxy.general.promotion.salesforce.executors;

import com.synovio.proxy.general.promotion.salesforce.requests.AuthSalesForceRequestFactory;
import com.synovio.proxy.general.promotion.salesforce.requests.ConsultSalesForceRequestFactory;
import com.synovio.proxy.general.promotion.salesforce.responses.ConsultSalesForceResponseFormatter;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class ConsultSalesForceEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {
    public ConsultSalesForceEndpointExecutor() {
        // HttpResponseFormatter is wrapped, so the consult formatter works on its output.
        super(
                new AuthSalesForceRequestFactory(new ConsultSalesForceRequestFactory()),
                new HttpExecutor(),
                new ConsultSalesForceResponseFormatter(new HttpResponseFormatter())
        );
    }
}
