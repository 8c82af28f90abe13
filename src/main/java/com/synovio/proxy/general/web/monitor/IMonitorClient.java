/*
 * Client-side SOAP interface with two RPC operations, each taking one data string and returning a
 * string in a result element.
 */
package com.synovio.proxy.general.web.monitor;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface IMonitorClient {

	@WebMethod
	@WebResult(name = "result")
	public String insert_status(String data);

	@WebMethod
	@WebResult(name = "result")
	public String insert_table_monitoring(String data);

}
