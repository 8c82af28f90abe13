/*
 * Wires the customer registration call. The register factory builds a POST to client/create from
 * customerId and mobilePhone, the auth wrapper adds Basic credentials, and HttpExecutor sends it.
 */
package com.synovio.proxy.general.promotion.salesforce.executors;

import com.synovio.proxy.general.promotion.salesforce.requests.AuthSalesForceRequestFactory;
import com.synovio.proxy.general.promotion.salesforce.requests.RegisterSalesForceRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class RegisterSalesForceEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {
    public RegisterSalesForceEndpointExecutor() {
        // Only the generic HttpResponseFormatter is used, since SalesForcePromotionSoapServer
        // discards this result.
        super(
                new AuthSalesForceRequestFactory(new RegisterSalesForceRequestFactory()),
                new HttpExecutor(),
                new HttpResponseFormatter()
        );
    }
}
