/*
 * Publishes four SOAP operations in RPC style under the resource general/diffusion/v2. Each
 * operation takes one string part named data, passes it unchanged to its own endpoint executor,
 * and returns that executor's string. The executors are created once per server in the
 * constructor, so every call reuses the same objects. getResource is excluded from the web
 * methods, so it is not exposed as an operation.
 */
package com.synovio.proxy.general.diffusion.v2;

import com.synovio.proxy.general.diffusion.v2.availables.executors.AddAvailableEndpointExecutor;
import com.synovio.proxy.general.diffusion.v2.availables.executors.GetAvailablesEndpointExecutor;
import com.synovio.proxy.general.diffusion.v2.download.executors.DownloadEndpointExecutor;
import com.synovio.proxy.general.diffusion.v2.status.executors.GetStatusDiffusionEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class DiffusionSoapServer extends ASoapServer {

	private final static String RESOURCE = "general/diffusion/v2";

	private final IEndpointExecutor getStatusEndpointExecutor;
	private final IEndpointExecutor downloadEndpointExecutor;
	private final IEndpointExecutor addAvailableEndpointExecutor;
	private final IEndpointExecutor getAvailablesEndpointExecutor;

	public DiffusionSoapServer() {
		super();

		this.getStatusEndpointExecutor = new GetStatusDiffusionEndpointExecutor();
		this.downloadEndpointExecutor = new DownloadEndpointExecutor();
		this.addAvailableEndpointExecutor = new AddAvailableEndpointExecutor();
		this.getAvailablesEndpointExecutor = new GetAvailablesEndpointExecutor();
	}

	@WebMethod(exclude = true)
	@Override
	public String getResource() {
		return RESOURCE;
	}

	/**
	 * No operationName is given, so the method names, underscores included, become the SOAP
	 * operation names.
	 */
	@WebMethod
	public String get_status(@WebParam(partName="data") String data) {
		return getStatusEndpointExecutor.execute(data);
	}

	@WebMethod
	public String download(@WebParam(partName="data") String data) {
		return downloadEndpointExecutor.execute(data);
	}

	@WebMethod
	public String add_available(@WebParam(partName="data") String data) {
		return addAvailableEndpointExecutor.execute(data);
	}

	@WebMethod
	public String get_availables(@WebParam(partName="data") String data) {
		return getAvailablesEndpointExecutor.execute(data);
	}
}
