/*
 * Wires add_available: DefaultRequestFactory builds an AddAvailableRequest from the data string,
 * AddAvailableExecutor records it, and DefaultResponseFormatter formats the returned "OK".
 */
package com.synovio.proxy.general.update.availables.executors;

import com.synovio.proxy.general.update.availables.data.AddAvailableRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class AddAvailableEndpointExecutor extends ADefaultEndpointExecutor<AddAvailableRequest, String>
{
	public AddAvailableEndpointExecutor()
	{
		super(new DefaultRequestFactory<>(AddAvailableRequest.class), new AddAvailableExecutor(), new DefaultResponseFormatter());
	}
}
