/*
 * Builds an authenticated GET for the securities lookup, sends it with HttpExecutor, and renders
 * the HTTP response with the shared HttpResponseFormatter.
 */
package com.synovio.proxy.sap.credsystem.executors;

import com.synovio.proxy.sap.credsystem.requests.AuthCredSystemRequestFactory;
import com.synovio.proxy.sap.credsystem.requests.ConsultSecuritiesCredSystemRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class ConsultSecuritiesCredSystemEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {

    public ConsultSecuritiesCredSystemEndpointExecutor() {
        // AuthCredSystemRequestFactory wraps the consult factory, so the "store" conversion and
        // the auth header are applied around the query-string request the inner factory builds.
        super(
            new AuthCredSystemRequestFactory(new ConsultSecuritiesCredSystemRequestFactory()),
            new HttpExecutor(),
            new HttpResponseFormatter()
        );
    }
}
