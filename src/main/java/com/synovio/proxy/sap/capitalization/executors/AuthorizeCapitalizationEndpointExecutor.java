/*
 * Wires the authorize pipeline by type. The factory turns the String input into an
 * AuthorizationCapitalizationRequest, the executor sends it, and the formatter renders the
 * response back to a String.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;

public class AuthorizeCapitalizationEndpointExecutor extends ADefaultEndpointExecutor<String, String> {
    public AuthorizeCapitalizationEndpointExecutor() {
        super(
                new AuthorizeCapitalizationRequestFactory(),
                new AuthorizeCapitalizationExecutor(),
                new AuthorizeCapitalizationResponseFormatter()
        );
    }
}
