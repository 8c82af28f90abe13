/*
 * Adapts ClientRepository.get to the IExecutor interface and returns its ClientResponse, or null
 * when no client matches. Each instance builds its own repository and lets any exception pass up
 * to the caller.
 */
package com.synovio.proxy.general.client.executors;

import com.synovio.proxy.general.client.ClientRepository;
import com.synovio.proxy.general.client.data.ClientRequest;
import com.synovio.proxy.general.client.data.ClientResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetClientExecutor implements IExecutor<ClientRequest, ClientResponse> {
	
	private final ClientRepository respository;
	
	public GetClientExecutor() {
		this.respository = new ClientRepository();
	}

	@Override
	public ClientResponse execute(ClientRequest request) throws Exception {
		return respository.get(request);
	}
}
