/*
 * Returns the IPs available as diffusion sources for a unit. It resolves the unit from the cashier
 * number when the request has none.
 */
package com.synovio.proxy.general.diffusion.v2.availables.executors;

import com.synovio.proxy.general.diffusion.v2.DiffusionRepository;
import com.synovio.proxy.general.diffusion.v2.availables.Availables;
import com.synovio.proxy.general.diffusion.v2.availables.data.GetAvailablesRequest;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.List;

public final class GetAvailablesExecutor implements IExecutor<GetAvailablesRequest, List<String>> {

    private final Availables availables = Availables.getInstance();
    private final DiffusionRepository repository = new DiffusionRepository();
    
    @Override
    public List<String> execute(GetAvailablesRequest request) throws Exception {
        
        final var unit = request.hasUnit() ? request.getUnit() : repository.getUnit(request.getCashier());
        // The repository's current version decides whether Availables keeps the IPs it holds for
        // this unit or drops them first.
        final var version = repository.getVersion(unit);
        
        return availables.get(unit, version);        
    }

}
