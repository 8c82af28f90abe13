/*
 * Publishes, as an RPC-style SOAP service, the same two monitoring operations that IMonitorClient
 * declares. Each call's data string goes unchanged to its own endpoint executor, and the server
 * returns whatever string that executor produces.
 */
package com.synovio.proxy.general.web.monitor;

import com.synovio.proxy.general.web.monitor.executors.InsertStatusEndpointExecutor;
import com.synovio.proxy.general.web.monitor.executors.InsertTableEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * These names set the port type, namespace, port and service in the published WSDL, and
 * MonitorSoapClientFactory uses the same service and port names.
 */
@WebService(name = "Colector", 
			targetNamespace = "urn:monitorpdv.operations", 
			portName = "MonitorPdvPort", 
			serviceName = "MonitorPdvService")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class MonitorSoapServer extends ASoapServer {

	private static final String RESOURCE = "general/web/monitor";

	private final IEndpointExecutor insertStatusEndpointExecutor;
	private final IEndpointExecutor insertTableEndpointExecutor;

	public MonitorSoapServer() {
		this.insertStatusEndpointExecutor = new InsertStatusEndpointExecutor();
		this.insertTableEndpointExecutor = new InsertTableEndpointExecutor();
	}

	/**
	 * Excluded from the published operations; getResource only returns this server's resource
	 * path.
	 */
	@WebMethod(exclude = true)
	@Override
	public String getResource() {
		return RESOURCE;
	}

	@WebMethod
	public String insert_status(@WebParam(partName = "data") String data) {
		return this.insertStatusEndpointExecutor.execute(data);
	}
	
	@WebMethod
	public String insert_table_monitoring(@WebParam(partName = "data") String data) {
		return this.insertTableEndpointExecutor.execute(data);
	}

}
