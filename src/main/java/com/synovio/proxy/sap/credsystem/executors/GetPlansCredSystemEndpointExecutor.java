/*
 * Builds the auth-wrapped plans request, sends it with HttpExecutor, and turns the reply into a
 * string with GetPlansCredSystemResponseFormatter, which extracts "Planos" on success.
 */
package com.synovio.proxy.sap.credsystem.executors;

import com.synovio.proxy.sap.credsystem.requests.AuthCredSystemRequestFactory;
import com.synovio.proxy.sap.credsystem.requests.GetPlansCredSystemRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class GetPlansCredSystemEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {

    public GetPlansCredSystemEndpointExecutor() {
        // Only the formatter differs from the securities executor; the request path goes through
        // the same auth wrapper.
        super(
            new AuthCredSystemRequestFactory(new GetPlansCredSystemRequestFactory()),
            new HttpExecutor(),
            new GetPlansCredSystemResponseFormatter()
        );
    }
}
