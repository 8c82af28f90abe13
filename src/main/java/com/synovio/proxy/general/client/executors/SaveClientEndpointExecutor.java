/*
 * Wired the same way as the get operation but with SaveClientExecutor, whose result is the stored
 * procedure's message string, handed to ADefaultEndpointExecutor with a DefaultResponseFormatter.
 */
package com.synovio.proxy.general.client.executors;

import com.synovio.proxy.general.client.data.ClientRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class SaveClientEndpointExecutor extends ADefaultEndpointExecutor<ClientRequest, String> {
	
	public SaveClientEndpointExecutor() {
		super(new DefaultRequestFactory<>(ClientRequest.class), new SaveClientExecutor(), new DefaultResponseFormatter());
	}

}
