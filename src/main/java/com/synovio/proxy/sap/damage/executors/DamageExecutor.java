/*
 * Runs one damage check by passing the parsed request to a SOAP damage client and returning that
 * client's response unchanged.
 */
package com.synovio.proxy.sap.damage.executors;

import com.synovio.proxy.sap.damage.DamageSoapClientFactory;
import com.synovio.proxy.sap.damage.IDamageClient;
import com.synovio.proxy.sap.damage.data.DamageRequest;
import com.synovio.proxy.sap.damage.data.DamageResponse;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class DamageExecutor implements IExecutor<DamageRequest, DamageResponse> {
	private final ASoapClientFactory<IDamageClient> factory = new DamageSoapClientFactory();

	@Override
	public DamageResponse execute(DamageRequest request) throws Exception {
		// A client is requested from the factory on every call rather than kept in a field, and
		// any exception from the check reaches the caller.
		IDamageClient damageClient = factory.create();
		return damageClient.check(request);
	}
}
