/*
 * Wires the password-update endpoint by passing three collaborators to the generic executor. A
 * factory builds NewPassRequest from the raw data, NewPassExecutor runs the procedure, and the
 * default formatter renders the result.
 */
package com.synovio.proxy.sap.newpass.executors;

import com.synovio.proxy.sap.newpass.data.NewPassRequest;
import com.synovio.proxy.sap.newpass.data.NewPassResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public final class NewPassEndpointExecutor extends ADefaultEndpointExecutor<NewPassRequest, NewPassResponse> {

	/**
	 * Construtor padrão.
	 */
	public NewPassEndpointExecutor() {

		// This subclass adds no state of its own.
		super(new DefaultRequestFactory<>(NewPassRequest.class), new NewPassExecutor(), new DefaultResponseFormatter());
	}
}
