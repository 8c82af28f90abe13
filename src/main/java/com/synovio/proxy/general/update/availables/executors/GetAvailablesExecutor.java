/*
 * Returns a copy of the IPs stored for the request's locality, newest first. A locality that was
 * never seen returns an empty list.
 */
package com.synovio.proxy.general.update.availables.executors;

import com.synovio.proxy.general.update.availables.Availables;
import com.synovio.proxy.general.update.availables.data.GetAvailablesRequest;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.Collection;

public class GetAvailablesExecutor implements IExecutor<GetAvailablesRequest, Collection>
{
	private final Availables availables = Availables.getInstance();
	
	@Override
	public Collection execute(GetAvailablesRequest request)
	{
		return this.availables.get(request);
	}
}
