/*
 * Publishes the update operations as an RPC-style SOAP service. Each operation takes one string
 * part named data, passes it straight to its own executor, and returns that executor's string
 * unchanged. Parsing, work and response formatting all happen inside the executors.
 */
package com.synovio.proxy.general.update;

import com.synovio.proxy.general.update.availables.executors.AddAvailableEndpointExecutor;
import com.synovio.proxy.general.update.availables.executors.GetAvailablesEndpointExecutor;
import com.synovio.proxy.general.update.download.executors.DownloadEndpointExecutor;
import com.synovio.proxy.general.update.version.executors.ActiveEndpointExecutor;
import com.synovio.proxy.general.update.version.executors.InfoEndpointExecutor;
import com.synovio.proxy.general.update.version.executors.VersionEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Update", targetNamespace = "urn:updatepdv.operations", portName = "UpdatePdvPort", serviceName = "UpdatePdvService")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class UpdateSoapServer extends ASoapServer
{
	/**
	 * Returned by getResource for the base server.
	 */
	private static final String RESOURCE = "general/update";
	
	/**
	 * Each executor is created once per server instance and reused for every call, so any state it
	 * holds is shared across requests.
	 */
	private final IEndpointExecutor versionEndpointExecutor = new VersionEndpointExecutor();
	private final IEndpointExecutor infoEndpointExecutor = new InfoEndpointExecutor();
	private final IEndpointExecutor activeEndpointExecutor = new ActiveEndpointExecutor();
	private final IEndpointExecutor downloadEndpointExecutor = new DownloadEndpointExecutor();
	private final IEndpointExecutor addAvailableEndpointExecutor = new AddAvailableEndpointExecutor();
	private final IEndpointExecutor getAvailablesEndpointExecutor = new GetAvailablesEndpointExecutor();
	
	/**
	 * Excluded from the published SOAP operations, so it can be called from Java but not by SOAP
	 * clients.
	 */
	@Override
	@WebMethod(exclude = true)
	public String getResource()
	{
		return RESOURCE;
	}
	
	@WebMethod
	public String get_pdv_version(@WebParam(partName = "data") String data)
	{
		return versionEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String get_version_info(@WebParam(partName = "data") String data)
	{
		return infoEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String is_version_active(@WebParam(partName = "data") String data)
	{
		return activeEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String download(@WebParam(partName = "data") String data)
	{
		return downloadEndpointExecutor.execute(data);
	}
	
	/**
	 * The add_available and get_availables calls both work on the single shared Availables store.
	 * An IP added here is returned by later get_availables calls that have the same locality.
	 */
	@WebMethod
	public String add_available(@WebParam(partName = "data") String data)
	{
		return addAvailableEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String get_availables(@WebParam(partName = "data") String data)
	{
		return getAvailablesEndpointExecutor.execute(data);
	}
}
