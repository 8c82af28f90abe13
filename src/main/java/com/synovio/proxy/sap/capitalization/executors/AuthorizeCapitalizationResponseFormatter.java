/*
 * Formats an authorization response by handing only its inner RetServico to the default formatter,
 * so the wrapping root object is not part of the output.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.data.AuthorizationCapitalizationResponse;
import com.synovio.proxy.shared.formatter.AResponseFormatter;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

public class AuthorizeCapitalizationResponseFormatter extends AResponseFormatter<AuthorizationCapitalizationResponse> {
    private final AResponseFormatter formatter = new DefaultResponseFormatter();

    @Override
    public String format(AuthorizationCapitalizationResponse response) throws Exception {
        return this.formatter.format(response.getRetServico());
    }
}
