/*
 * Exposes two SOAP operations, checkout and self_checkout, each forwarding its data string through
 * its own HttpEndpointExecutor. The two executors differ only in the request factory they wrap,
 * which selects the REST resource to post to. Both factories read the same server configuration.
 */
package com.synovio.proxy.general.nextqueue;

import com.synovio.proxy.general.nextqueue.requests.NextQueueCheckoutRequestFactory;
import com.synovio.proxy.general.nextqueue.requests.NextQueueSelfCheckoutRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class NextQueueSoapServer extends ASoapServer {
	private static final String RESOURCE = "general/nextqueue";
	/**
	 * The factories read endpoint and timeout in their constructors, so configuration is fixed
	 * when this server is instantiated and later changes are not picked up.
	 */
	private final IEndpointExecutor checkoutEndpointExecutor = new HttpEndpointExecutor(new NextQueueCheckoutRequestFactory());
	private final IEndpointExecutor selfCheckoutEndpointExecutor = new HttpEndpointExecutor(new NextQueueSelfCheckoutRequestFactory());

	@Override
	@WebMethod(exclude = true)
	public String getResource() {
		return RESOURCE;
	}

	@WebMethod
	public String checkout(@WebParam(partName = "data") String data) {
		return this.checkoutEndpointExecutor.execute(data);
	}

	@WebMethod
	public String self_checkout(@WebParam(partName = "data") String data) {
		return this.selfCheckoutEndpointExecutor.execute(data);
	}

}
