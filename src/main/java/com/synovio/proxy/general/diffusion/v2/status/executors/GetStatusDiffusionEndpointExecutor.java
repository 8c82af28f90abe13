/*
 * Builds the diffusion status endpoint. The shared base executor gets a GetStatusRequest factory,
 * a new GetStatusDiffusionExecutor and the default response formatter.
 */
package com.synovio.proxy.general.diffusion.v2.status.executors;

import com.synovio.proxy.general.diffusion.v2.status.data.GetStatusRequest;
import com.synovio.proxy.general.diffusion.v2.status.data.GetStatusResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public final class GetStatusDiffusionEndpointExecutor extends ADefaultEndpointExecutor<GetStatusRequest, GetStatusResponse> {
    public GetStatusDiffusionEndpointExecutor() {
        super(new DefaultRequestFactory<>(GetStatusRequest.class), new GetStatusDiffusionExecutor(), new DefaultResponseFormatter());
    }
}
