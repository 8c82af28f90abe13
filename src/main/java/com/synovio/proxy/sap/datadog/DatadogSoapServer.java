/*
 * Exposes a SOAP RPC service at the sap/datadog resource. Its single log operation forwards the
 * data string through an HTTP executor built on the Datadog decorator request factory and returns
 * the executor's reply.
 */
package com.synovio.proxy.sap.datadog;

import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class DatadogSoapServer extends ASoapServer {
	private static final String RESOURCE = "sap/datadog";

	private final IEndpointExecutor endpointExecutor = new HttpEndpointExecutor(new DatadogDecoratorRequestFactory());

	/**
	 * Excluded so that the resource path is not published as a SOAP operation.
	 */
	@WebMethod(exclude = true)
	@Override
	public String getResource() {
		return RESOURCE;
	}

	@WebMethod
	public String log(@WebParam(partName = "data") String data) {
		return endpointExecutor.execute(data);
	}
}
