/*
 * Publishes four RPC-style SOAP operations under the sap/insurance/ecommerce resource. Each takes
 * one string part named data and returns the string its executor produces. get_order is sent
 * straight through an HTTP executor built from the order request factory; the other three hand off
 * to their own endpoint executors. Each server instance creates its executors once, and all calls
 * to that instance share them.
 */
package com.synovio.proxy.sap.insurance.ecommerce;

import com.synovio.proxy.sap.insurance.ecommerce.executors.GetGroupEndpointExecutor;
import com.synovio.proxy.sap.insurance.ecommerce.executors.GetProductEndpointExecutor;
import com.synovio.proxy.sap.insurance.ecommerce.executors.HasCouponEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class EcommerceInsuranceSoapServer extends ASoapServer {

	private static final String RESOURCE = "sap/insurance/ecommerce";
	
	/**
	 * Only this operation has no endpoint executor class of its own; GetOrderRequestFactory builds
	 * its GET request.
	 */
	private final IEndpointExecutor getOrderEndpointExecutor   = new HttpEndpointExecutor(new GetOrderRequestFactory());
	private final IEndpointExecutor getGroupEndpointExecutor   = new GetGroupEndpointExecutor();
	private final IEndpointExecutor hasCouponEndpointExecutor  = new HasCouponEndpointExecutor();
	private final IEndpointExecutor getProductEndpointExecutor = new GetProductEndpointExecutor();
	
	@Override
	@WebMethod(exclude = true)
	public String getResource() {
		return RESOURCE;
	}
	
	@WebMethod
	public String get_order(@WebParam(partName = "data") String data) {
		return getOrderEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String get_group(@WebParam(partName = "data") String data) {
		return getGroupEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String has_coupon(@WebParam(partName = "data") String data) {
		return hasCouponEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String get_product(@WebParam(partName = "data") String data) {
		return getProductEndpointExecutor.execute(data);
	}
	
}
