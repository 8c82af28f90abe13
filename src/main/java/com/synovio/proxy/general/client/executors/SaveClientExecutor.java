/*
 * Adapts ClientRepository.save to IExecutor and returns the procedure's message, which is the
 * string "null" when the procedure leaves it unset. Each instance owns its own repository, and
 * exceptions pass up to the caller.
 */
package com.synovio.proxy.general.client.executors;

import com.synovio.proxy.general.client.ClientRepository;
import com.synovio.proxy.general.client.data.ClientRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class SaveClientExecutor implements IExecutor<ClientRequest, String> {
	
	private final ClientRepository respository;
	
	public SaveClientExecutor() {
		this.respository = new ClientRepository();
	}

	@Override
	public String execute(ClientRequest request) throws Exception {
		return respository.save(request);
	}


}
