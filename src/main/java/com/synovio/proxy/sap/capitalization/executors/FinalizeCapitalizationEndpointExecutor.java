/*
 * Wires the finalize pipeline by type. The factory turns the String input into a
 * FinalizationCapitalizationRequest, the executor sends it, and the formatter renders the response
 * back to a String.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;

public class FinalizeCapitalizationEndpointExecutor extends ADefaultEndpointExecutor<String, String> {
    public FinalizeCapitalizationEndpointExecutor() {
        super(
                new FinalizeCapitalizationRequestFactory(),
                new FinalizeCapitalizationExecutor(),
                new FinalizeCapitalizationResponseFormatter()
        );
    }
}
