/*
 * Answers a capitalization count request by passing it unchanged to a repository and returning
 * that repository's response, letting any exception propagate to the caller.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.V2CapitalizationRepository;
import com.synovio.proxy.sap.capitalization.data.CountCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.CountCapitalizationResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetCountV2CapitalizationExecutor implements IExecutor<CountCapitalizationRequest, CountCapitalizationResponse> {
    /**
     * Each executor builds its own repository at construction, and the final field keeps it from
     * being replaced.
     */
    private final V2CapitalizationRepository repository = new V2CapitalizationRepository();

    @Override
    public CountCapitalizationResponse execute(CountCapitalizationRequest request) throws Exception {
        return this.repository.get(request);
    }
}
