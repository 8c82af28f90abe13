package com.synovio.proxy.sap.credsystem.executors;

import com.synovio.proxy.sap.credsystem.requests.AuthCredSystemRequestFactory;
import com.synovio.proxy.sap.credsystem.requests.IsFirstBuyCredSystemRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Sends the authenticated first-buy lookup and turns the reply into a boolean.
 */
public class IsFirstBuyCredSystemEndpointExecutor extends ADefaultEndpointExecutor<HttpRequestBase, HttpResponse> {

    public IsFirstBuyCredSystemEndpointExecutor() {
        super(
            new AuthCredSystemRequestFactory(new IsFirstBuyCredSystemRequestFactory()),
            new HttpExecutor(),
            new IsFirstBuyCredSystemResponseFormatter()
        );
    }
}
