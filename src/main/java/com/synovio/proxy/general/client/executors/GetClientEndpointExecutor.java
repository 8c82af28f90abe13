/*
 * Wires the get operation by handing a DefaultRequestFactory for ClientRequest, a
 * GetClientExecutor that runs the lookup and a DefaultResponseFormatter to
 * ADefaultEndpointExecutor, with a string result type.
 */
package com.synovio.proxy.general.client.executors;

import com.synovio.proxy.general.client.data.ClientRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetClientEndpointExecutor extends ADefaultEndpointExecutor<ClientRequest, String> {
	
	public GetClientEndpointExecutor() {
		super(new DefaultRequestFactory<>(ClientRequest.class), new GetClientExecutor(), new DefaultResponseFormatter());
	}

}
