/*
 * Wires the get-availables endpoint: DefaultRequestFactory builds a GetAvailablesRequest,
 * GetAvailablesExecutor turns it into a list of IPs, and DefaultResponseFormatter formats that
 * list.
 */
package com.synovio.proxy.general.diffusion.v2.availables.executors;

import com.synovio.proxy.general.diffusion.v2.availables.data.GetAvailablesRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

import java.util.List;

public final class GetAvailablesEndpointExecutor extends ADefaultEndpointExecutor<GetAvailablesRequest, List<String>> {

    public GetAvailablesEndpointExecutor() {
        super(new DefaultRequestFactory<>(GetAvailablesRequest.class), new GetAvailablesExecutor(),
                new DefaultResponseFormatter());
    }

}
