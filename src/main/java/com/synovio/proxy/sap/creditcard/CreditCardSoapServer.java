/*
 * RPC-style SOAP service published under the resource sap/creditcard. It has three operations,
 * each taking one string part named data and returning whatever string its executor produces.
 * Consult and activate go through dedicated endpoint executors. Consult amount goes through an
 * HttpEndpointExecutor on ConsultAmountRequestFactory, so its data must be JSON with a upc field.
 */
package com.synovio.proxy.sap.creditcard;

import com.synovio.proxy.sap.creditcard.executors.ActivateCreditCardEndpointExecutor;
import com.synovio.proxy.sap.creditcard.executors.ConsultCreditCardEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CreditCardSoapServer extends ASoapServer {
	private static final String RESOURCE = "sap/creditcard";
	
	private final IEndpointExecutor consultEndpointExecutor;
	private final IEndpointExecutor activateEndpointExecutor;
	private final IEndpointExecutor consultAmountEndpointExecutor;
	
	/**
	 * The executors are built once per server instance and reused for every call, so
	 * ConsultAmountRequestFactory's trace counter keeps running across requests.
	 */
	public CreditCardSoapServer() {
		this.consultEndpointExecutor = new ConsultCreditCardEndpointExecutor();
		this.activateEndpointExecutor = new ActivateCreditCardEndpointExecutor();
		this.consultAmountEndpointExecutor = new HttpEndpointExecutor(new ConsultAmountRequestFactory());
	}

	@Override
	@WebMethod(exclude = true)
	public String getResource() {
		return RESOURCE;
	}
	
	/**
	 * The Java method name, underscores included, becomes the SOAP operation name.
	 */
	@WebMethod
	public String consult_credit_card(@WebParam(partName = "data") String data) {
		return this.consultEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String activate_credit_card(@WebParam(partName = "data") String data) {
		return this.activateEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String consult_amount_credit_card(@WebParam(partName = "data") String data) {
		return this.consultAmountEndpointExecutor.execute(data);
	}
}
