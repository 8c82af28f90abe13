/*
 * Builds the String-to-String executor behind the SOAP count operation. It combines a request
 * factory for CountCapitalizationRequest, the repository-backed GetCountCapitalizationExecutor and
 * the default response formatter.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.data.CountCapitalizationRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetCountCapitalizationEndpointExecutor
        extends ADefaultEndpointExecutor<String, String> {
    public GetCountCapitalizationEndpointExecutor() {
        super(
                new DefaultRequestFactory<>(CountCapitalizationRequest.class),
                new GetCountCapitalizationExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
