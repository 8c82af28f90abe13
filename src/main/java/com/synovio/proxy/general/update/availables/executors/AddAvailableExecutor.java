/*
 * Records the request's IP in the shared Availables store, at the front of its locality's list.
 */
package com.synovio.proxy.general.update.availables.executors;

import com.synovio.proxy.general.update.availables.Availables;
import com.synovio.proxy.general.update.availables.data.AddAvailableRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class AddAvailableExecutor implements IExecutor<AddAvailableRequest, String>
{
	private final Availables availables = Availables.getInstance();
	
	@Override
	public String execute(AddAvailableRequest request)
	{
		this.availables.add(request);
		
		// Constant reply; success is the only result this method itself returns.
		return "OK";
	}
}
