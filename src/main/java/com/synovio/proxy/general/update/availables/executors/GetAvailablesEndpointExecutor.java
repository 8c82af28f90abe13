/*
 * Wires get_availables: DefaultRequestFactory turns the data string into a GetAvailablesRequest,
 * GetAvailablesExecutor fetches the IP list, and DefaultResponseFormatter formats that collection
 * for the reply.
 */
package com.synovio.proxy.general.update.availables.executors;

import com.synovio.proxy.general.update.availables.data.GetAvailablesRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

import java.util.Collection;

public class GetAvailablesEndpointExecutor extends ADefaultEndpointExecutor<GetAvailablesRequest, Collection>
{
	public GetAvailablesEndpointExecutor()
	{
		super(new DefaultRequestFactory<>(GetAvailablesRequest.class), new GetAvailablesExecutor(), new DefaultResponseFormatter());
	}
}
