/*
 * Publishes a SOAP RPC service at sap/ebook with three operations. authorization and finalization
 * each forward the data string over HTTP through their own request factory. count answers locally
 * from the transaction query through GetCountEbookEndpointExecutor. Every operation returns the
 * executor's string unchanged.
 */
package com.synovio.proxy.sap.ebook;

import com.synovio.proxy.sap.ebook.executors.GetCountEbookEndpointExecutor;
import com.synovio.proxy.sap.ebook.requests.AuthorizeEbookRequestFactory;
import com.synovio.proxy.sap.ebook.requests.FinalizeEbookRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class EbookSoapServer extends ASoapServer {
	private static final String RESOURCE = "sap/ebook";

	private final IEndpointExecutor authorize = new HttpEndpointExecutor(new AuthorizeEbookRequestFactory());
	private final IEndpointExecutor finalize = new HttpEndpointExecutor(new FinalizeEbookRequestFactory());
	/**
	 * Each executor is created once per server instance and reused on every call.
	 */
	private final IEndpointExecutor count = new GetCountEbookEndpointExecutor();

	@WebMethod(exclude = true)
	@Override
	public String getResource() {
		return RESOURCE;
	}

	@WebMethod
	public String authorization(@WebParam(partName = "data") String data) {
		return authorize.execute(data);
	}

	@WebMethod
	public String finalization(@WebParam(partName = "data") String data) {
		return finalize.execute(data);
	}

	/**
	 * The method and the field share the name count; inside the method body, count refers to the
	 * field.
	 */
	@WebMethod
	public String count(@WebParam(partName = "data") String data) {
		return count.execute(data);
	}
}
