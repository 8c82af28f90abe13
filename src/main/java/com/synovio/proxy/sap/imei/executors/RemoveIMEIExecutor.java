/*
 * Deletes the request's IMEI from the local repository and returns an empty string, so the caller
 * gets no status code; any repository exception is passed up to the caller.
 */
package com.synovio.proxy.sap.imei.executors;

import com.synovio.proxy.sap.imei.IMEIRepository;
import com.synovio.proxy.sap.imei.IMEIRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class RemoveIMEIExecutor implements IExecutor<IMEIRequest, String> {

	private final IMEIRepository repository = new IMEIRepository(); 
	
	@Override
	public String execute(final IMEIRequest data) throws Exception {
		repository.remove(data);
		return "";
	}

}
