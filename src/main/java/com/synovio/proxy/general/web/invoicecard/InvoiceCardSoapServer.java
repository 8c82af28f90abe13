/*
 * Publishes an RPC-style SOAP service whose two operations, get_card and get_invoice, pass their
 * raw data string to an HTTP endpoint executor. Each executor builds its REST request with
 * GetCardRequestFactory or GetInvoiceRequestFactory, wrapped in AuthInvoiceCardRequestFactory.
 * Because of that wrapper, both operations send the same cached access token header.
 */
package com.synovio.proxy.general.web.invoicecard;

import com.synovio.proxy.general.web.invoicecard.requests.AuthInvoiceCardRequestFactory;
import com.synovio.proxy.general.web.invoicecard.requests.GetCardRequestFactory;
import com.synovio.proxy.general.web.invoicecard.requests.GetInvoiceRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class InvoiceCardSoapServer extends ASoapServer {

	private static final String RESOURCE = "general/web/invoicecard";

	private final IEndpointExecutor getCardEndpointExecutor;
	private final IEndpointExecutor getInvoiceEndpointExecutor;

	public InvoiceCardSoapServer() {
		// Both executors are built once per server instance, and the auth wrapper adds the token
		// only after the inner factory has built the request.
		this.getCardEndpointExecutor = new HttpEndpointExecutor(new AuthInvoiceCardRequestFactory(new GetCardRequestFactory()));
		this.getInvoiceEndpointExecutor = new HttpEndpointExecutor(new AuthInvoiceCardRequestFactory(new GetInvoiceRequestFactory()));
	}

	/**
	 * exclude = true keeps getResource out of the published SOAP operations.
	 */
	@WebMethod(exclude = true)
	@Override
	public String getResource() {
		return RESOURCE;
	}

	@WebMethod
	public String get_card(@WebParam(partName = "data") String data) {
		return this.getCardEndpointExecutor.execute(data);
	}

	@WebMethod
	public String get_invoice(@WebParam(partName = "data") String data) {
		return this.getInvoiceEndpointExecutor.execute(data);
	}

}
