/*
 * Adapts CapitalizationRepository to the IExecutor contract by passing each request straight to
 * the repository. Any exception from the connection or the query propagates unchanged to the
 * caller.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.CapitalizationRepository;
import com.synovio.proxy.sap.capitalization.data.CountCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.CountCapitalizationResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetCountCapitalizationExecutor
        implements IExecutor<CountCapitalizationRequest, CountCapitalizationResponse> {
    /**
     * A single repository is shared across calls, but it keeps no connection; each get opens its
     * own connection and closes it.
     */
    private final CapitalizationRepository respository = new CapitalizationRepository();

    @Override
    public CountCapitalizationResponse execute(final CountCapitalizationRequest request) throws Exception {
        return respository.get(request);
    }
}
