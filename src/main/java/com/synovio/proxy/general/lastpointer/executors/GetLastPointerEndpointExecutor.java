/*
 * Assembles the last-pointer endpoint by passing three parts to the base constructor in this
 * order: a request factory for LastPointerRequest, the repository-backed GetLastPointerExecutor,
 * and a DefaultResponseFormatter.
 */
package com.synovio.proxy.general.lastpointer.executors;

import com.synovio.proxy.general.lastpointer.data.LastPointerRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetLastPointerEndpointExecutor extends ADefaultEndpointExecutor<LastPointerRequest, String> {

	public GetLastPointerEndpointExecutor() {
		super(new DefaultRequestFactory<>(LastPointerRequest.class), new GetLastPointerExecutor(), new DefaultResponseFormatter());
	}
	
}
