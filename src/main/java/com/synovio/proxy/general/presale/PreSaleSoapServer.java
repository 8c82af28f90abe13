/*
 * Exposes four SOAP operations on pre-sale orders: list, get, block and confirm. Each takes one
 * raw data string part and returns whatever its own endpoint executor produces, with no processing
 * in this class. All four executors are created together when the server is instantiated and are
 * reused by every call.
 */
package com.synovio.proxy.general.presale;

import com.synovio.proxy.general.presale.executors.BlockPreSaleEndpointExecutor;
import com.synovio.proxy.general.presale.executors.ConfirmPreSaleEndpointExecutor;
import com.synovio.proxy.general.presale.executors.GetPreSaleEndpointExecutor;
import com.synovio.proxy.general.presale.executors.ListPreSaleEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class PreSaleSoapServer extends ASoapServer {
	private static final String RESOURCE = "general/presale";
	private final IEndpointExecutor listEndpointExecutor = new ListPreSaleEndpointExecutor();
	private final IEndpointExecutor getEndpointExecutor = new GetPreSaleEndpointExecutor();
	private final IEndpointExecutor blockEndpointExecutor = new BlockPreSaleEndpointExecutor();
	private final IEndpointExecutor confirmEndpointExecutor = new ConfirmPreSaleEndpointExecutor();

	@Override
	@WebMethod(exclude = true)
	public String getResource() {
		return RESOURCE;
	}
	
	@WebMethod
	public String list(@WebParam(partName = "data") String data) {
		return this.listEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String get(@WebParam(partName = "data") String data) {
		return this.getEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String block(@WebParam(partName = "data") String data) {
		return this.blockEndpointExecutor.execute(data);
	}

	@WebMethod
	public String confirm(@WebParam(partName = "data") String data) {
		return this.confirmEndpointExecutor.execute(data);
	}
	

}
