/*
 * Wires the diffusion download endpoint. The request factory builds GetDiffusionRequest objects,
 * GetDiffusionExecutor turns each one into a String, and SimpleResponseFormatter formats that
 * result.
 */
package com.synovio.proxy.general.diffusion.executors;

import com.synovio.proxy.general.diffusion.data.GetDiffusionRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.SimpleResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetDiffusionEndpointExecutor extends ADefaultEndpointExecutor<GetDiffusionRequest, String> {

	public GetDiffusionEndpointExecutor() {
		super(
			new DefaultRequestFactory<>(GetDiffusionRequest.class),
			new GetDiffusionExecutor(),
			new SimpleResponseFormatter()
		);
	}
}
