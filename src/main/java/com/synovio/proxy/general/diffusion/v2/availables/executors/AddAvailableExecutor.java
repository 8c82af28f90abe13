/*
 * Handles a report that a client now holds a unit's diffusion. It resolves the unit, puts the
 * client's IP first among that unit's sources, releases the unit's download exclusivity and
 * records the diffusion in the repository.
 */
package com.synovio.proxy.general.diffusion.v2.availables.executors;

import com.synovio.proxy.general.diffusion.v2.DiffusionRepository;
import com.synovio.proxy.general.diffusion.v2.ExclusiveDownloadCoordinator;
import com.synovio.proxy.general.diffusion.v2.availables.Availables;
import com.synovio.proxy.general.diffusion.v2.availables.data.AddAvailableRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public final class AddAvailableExecutor implements IExecutor<AddAvailableRequest, String>{

    private final Availables availables = Availables.getInstance();
    private final ExclusiveDownloadCoordinator coordinator = ExclusiveDownloadCoordinator.getInstance();
    private final DiffusionRepository respository = new DiffusionRepository();
    
    @Override
    public String execute(AddAvailableRequest request) throws Exception {
        
        // An explicit unit wins, and otherwise the unit is looked up from the cashier number.
        final var unit = request.hasUnit() ? request.getUnit() : respository.getUnit(request.getCashier());
        final var ip = request.getIP();
        
        availables.add(unit, ip);        
        // Runs after add, so by the time exclusivity is released this IP is already first in the
        // unit's list.
        coordinator.releaseExclusivity(unit);
        
        respository.updateDiffusion(unit);
        
        return "OK";
    }
    
}
