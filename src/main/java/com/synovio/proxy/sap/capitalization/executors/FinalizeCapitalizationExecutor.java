/*
 * Sends a finalization request through a client built by CapitalizationSoapClientFactory and
 * returns the service's response object unchanged.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.CapitalizationSoapClientFactory;
import com.synovio.proxy.sap.capitalization.ICapitalizationClient;
import com.synovio.proxy.sap.capitalization.data.FinalizationCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.FinalizationCapitalizationResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class FinalizeCapitalizationExecutor implements IExecutor<FinalizationCapitalizationRequest, FinalizationCapitalizationResponse> {
    private final CapitalizationSoapClientFactory factory = new CapitalizationSoapClientFactory();

    @Override
    public FinalizationCapitalizationResponse execute(FinalizationCapitalizationRequest request) throws Exception {
        // A fresh client is requested on every call. Any exception from creating it or from the
        // call propagates to the caller.
        ICapitalizationClient capitalizationClient = this.factory.create();

        return capitalizationClient.finalize(request);
    }
}
