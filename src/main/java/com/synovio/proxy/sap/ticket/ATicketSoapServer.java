/*
 * Abstract RPC-style SOAP service with a single get_ticket operation: its string payload, part
 * name data, goes unchanged to the endpoint executor that a subclass supplies, and that executor's
 * result is returned as the response.
 */
package com.synovio.proxy.sap.ticket;

import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public abstract class ATicketSoapServer extends ASoapServer {

    @WebMethod
    public String get_ticket(@WebParam(partName = "data") String data) {
        return getEndpointExecutor().execute(data);
    }

    protected abstract IEndpointExecutor getEndpointExecutor();

}
