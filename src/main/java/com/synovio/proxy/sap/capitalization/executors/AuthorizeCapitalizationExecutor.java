/*
 * Sends an authorization request through a client built by CapitalizationSoapClientFactory and
 * returns the service's response object unchanged.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.CapitalizationSoapClientFactory;
import com.synovio.proxy.sap.capitalization.ICapitalizationClient;
import com.synovio.proxy.sap.capitalization.data.AuthorizationCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.AuthorizationCapitalizationResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class AuthorizeCapitalizationExecutor implements IExecutor<AuthorizationCapitalizationRequest, AuthorizationCapitalizationResponse> {
    private final CapitalizationSoapClientFactory factory = new CapitalizationSoapClientFactory();

    @Override
    public AuthorizationCapitalizationResponse execute(AuthorizationCapitalizationRequest request) throws Exception {
        // A fresh client is requested on every call. Any exception from creating it or from the
        // call propagates to the caller.
        ICapitalizationClient capitalizationClient = this.factory.create();

        return capitalizationClient.autorize(request);
    }
}
