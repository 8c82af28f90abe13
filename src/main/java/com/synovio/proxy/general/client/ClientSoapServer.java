/*
 * Publishes a JAX-WS RPC-style SOAP service with two operations, save and get. Each takes one
 * string part named data, passes it unchanged to its endpoint executor, and returns that
 * executor's string result as the response.
 */
package com.synovio.proxy.general.client;

import com.synovio.proxy.general.client.executors.GetClientEndpointExecutor;
import com.synovio.proxy.general.client.executors.SaveClientEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class ClientSoapServer extends ASoapServer {

	private static final String RESOURCE = "general/client";

	/**
	 * Both executors are built once per server instance and reused by every call.
	 */
	private final IEndpointExecutor saveEndpointExecutor = new SaveClientEndpointExecutor();
	private final IEndpointExecutor getEndpointExecutor = new GetClientEndpointExecutor();

	@Override
	@WebMethod(exclude = true)
	public String getResource() {
		return RESOURCE;
	}
	
	@WebMethod
	public String save(@WebParam(partName = "data") String data) {
		return saveEndpointExecutor.execute(data);
	}

	@WebMethod
	public String get(@WebParam(partName = "data") String data) {
		return getEndpointExecutor.execute(data);
	}

}
