/*
 * Finds the unit of the requesting cashier and reads that unit's current version and diffusion
 * content. It then records the caller's IP in Availables under that unit and version, and returns
 * the content.
 */
package com.synovio.proxy.general.diffusion.executors;

import com.synovio.proxy.general.diffusion.Availables;
import com.synovio.proxy.general.diffusion.DiffusionRepository;
import com.synovio.proxy.general.diffusion.data.GetDiffusionRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetDiffusionExecutor implements IExecutor<GetDiffusionRequest, String> {

	private final DiffusionRepository repository;
	private final Availables availables;

	public GetDiffusionExecutor() {
		this.repository = new DiffusionRepository();
		this.availables = Availables.getInstance();
	}

	@Override
	public String execute(final GetDiffusionRequest request) throws Exception {
		String unit = repository.getUnit(request.getCashier());
		int version = repository.getVersion(unit);
		String diffusion = repository.getDiffusion(unit);
		// Registration runs only after all three repository reads succeed, so a failed lookup
		// leaves Availables untouched.
		availables.add(unit, version, request.getIp());
		return diffusion;
	}
}
