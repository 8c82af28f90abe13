/*
 * Answers a status query by resolving a unit and returning the repository's diffusion status for
 * it.
 */
package com.synovio.proxy.general.diffusion.v2.status.executors;

import com.synovio.proxy.general.diffusion.v2.DiffusionRepository;
import com.synovio.proxy.general.diffusion.v2.status.data.GetStatusRequest;
import com.synovio.proxy.general.diffusion.v2.status.data.GetStatusResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetStatusDiffusionExecutor implements IExecutor<GetStatusRequest, GetStatusResponse> {
    private final DiffusionRepository repository;

    public GetStatusDiffusionExecutor() {
        this.repository = new DiffusionRepository();
    }

    @Override
    public GetStatusResponse execute(GetStatusRequest request) throws Exception {
        // Uses the request's unit when it has one, otherwise looks it up by cashier. The result
        // stays local and is not written back to the request.
        String unit = request.hasUnit() ? request.getUnit() : repository.getUnit(request.getCashier());

        return repository.getStatusDiffusion(unit);
    }
}
