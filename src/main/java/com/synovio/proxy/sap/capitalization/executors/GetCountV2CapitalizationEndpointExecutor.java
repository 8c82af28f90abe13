/*
 * Wires the count V2 endpoint from generic parts. The default request factory binds the String
 * input directly to CountCapitalizationRequest, and GetCountV2CapitalizationExecutor handles the
 * call. The default formatter renders the result as is, with none of the unwrapping done by the
 * authorize and finalize formatters.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.data.CountCapitalizationRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetCountV2CapitalizationEndpointExecutor extends ADefaultEndpointExecutor<String, String> {
    public GetCountV2CapitalizationEndpointExecutor() {
        super(
                new DefaultRequestFactory<>(CountCapitalizationRequest.class),
                new GetCountV2CapitalizationExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
