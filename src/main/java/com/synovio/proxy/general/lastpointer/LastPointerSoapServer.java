/*
 * Exposes one SOAP operation, get, which hands its raw data string to a
 * GetLastPointerEndpointExecutor and returns that executor's string output unchanged.
 */
package com.synovio.proxy.general.lastpointer;

import com.synovio.proxy.general.lastpointer.executors.GetLastPointerEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class LastPointerSoapServer extends ASoapServer {
	private static final String RESOURCE = "general/lastpointer";
	/**
	 * Built once per server instance and shared by every get call.
	 */
	private final IEndpointExecutor getEndpointExecutor = new GetLastPointerEndpointExecutor();

	/**
	 * exclude = true keeps this out of the published operations; it only supplies the resource
	 * key.
	 */
	@Override
	@WebMethod(exclude = true)
	public String getResource() {
		return RESOURCE;
	}

	@WebMethod
	public String get(@WebParam(partName = "data") String data) {
		return this.getEndpointExecutor.execute(data);
	}

}
