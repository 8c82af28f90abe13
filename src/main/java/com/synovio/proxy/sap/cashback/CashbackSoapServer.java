/*
 * Provides the SOAP "elegible" operation, which delegates its string payload to
 * GetCashbackEndpointExecutor. Constructing the server also hands two long-running background
 * routines to a RoutineLauncher: the offers download and the sales tracking.
 */
package com.synovio.proxy.sap.cashback;

import com.synovio.proxy.sap.cashback.executors.GetCashbackEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.routines.RoutineLauncher;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CashbackSoapServer extends ASoapServer {
	private static final String RESOURCE = "sap/cashback";

	private final IEndpointExecutor getCashbackEndpointExecutor = new GetCashbackEndpointExecutor();

	/**
	 * Each construction hands fresh instances of both routines to a new RoutineLauncher, so every
	 * server instance brings its own pair.
	 */
	public CashbackSoapServer() {
		final RoutineLauncher launcher = new RoutineLauncher();
		launcher.launch(new OffersCashbackRoutine());
		launcher.launch(new TrackingCashbackRoutine());
	}

	@WebMethod(exclude = true)
	@Override
	public String getResource() {
		return RESOURCE;
	}
	
	@WebMethod
	public String elegible(@WebParam(partName = "data") final String data) {
		return getCashbackEndpointExecutor.execute(data);
	}
}
