/*
 * Reports, for the unit of a cashier, the date of the unit's last diffusion and the IPs that
 * Availables holds for the unit's current version.
 */
package com.synovio.proxy.general.diffusion.executors;

import com.synovio.proxy.general.diffusion.Availables;
import com.synovio.proxy.general.diffusion.DiffusionRepository;
import com.synovio.proxy.general.diffusion.data.GetStatusRequest;
import com.synovio.proxy.general.diffusion.data.GetStatusResponse;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.List;

public class GetStatusDiffusionExecutor implements IExecutor<GetStatusRequest, GetStatusResponse> {

	private final DiffusionRepository repository;
	private final Availables availables;

	public GetStatusDiffusionExecutor() {
		this.repository = new DiffusionRepository();
		this.availables = Availables.getInstance();
	}

	@Override
	public GetStatusResponse execute(final GetStatusRequest request) throws Exception {
		// Unit and version are resolved in the same order the download executor uses before it
		// registers IPs, so both sides build the same unit and version key.
		final String unit = repository.getUnit(request.getCashier());
		final int version = repository.getVersion(unit);
		// The lookup is keyed by both unit and current version.
		final List ips = availables.get(unit, version);
		final String date = repository.getDateLastDiffusion(unit);
		return new GetStatusResponse(date, ips);
	}
}
