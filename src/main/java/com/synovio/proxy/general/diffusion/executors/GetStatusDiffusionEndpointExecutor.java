/*
 * Wires the status endpoint. The request factory builds GetStatusRequest objects,
 * GetStatusDiffusionExecutor produces a GetStatusResponse, and DefaultResponseFormatter renders
 * it, unlike the download endpoint, which uses SimpleResponseFormatter.
 */
package com.synovio.proxy.general.diffusion.executors;

import com.synovio.proxy.general.diffusion.data.GetStatusRequest;
import com.synovio.proxy.general.diffusion.data.GetStatusResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetStatusDiffusionEndpointExecutor extends ADefaultEndpointExecutor<GetStatusRequest, GetStatusResponse> {

	public GetStatusDiffusionEndpointExecutor() {
		super(
			new DefaultRequestFactory<>(GetStatusRequest.class),
			new GetStatusDiffusionExecutor(),
			new DefaultResponseFormatter()
		);
	}
}
