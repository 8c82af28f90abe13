/*
 * Wires up the damage endpoint: the input is parsed into a DamageRequest whose store code is
 * converted through the SAP store-code repository, then DamageExecutor checks it, and the default
 * formatter builds the reply.
 */
package com.synovio.proxy.sap.damage.executors;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.damage.data.DamageRequest;
import com.synovio.proxy.sap.damage.data.DamageResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class DamageEndpointExecutor extends ADefaultEndpointExecutor<DamageRequest, DamageResponse> {
	public DamageEndpointExecutor() {
		super(new ObjectSapStoreCodeRequestFactory<>(DamageRequest.class, new SapStoresCodesRepository()),
				new DamageExecutor(), new DefaultResponseFormatter());
	}
}
