/*
 * Publishes an RPC-style SOAP service with three operations: authorization, finalization and
 * count. Each passes its single data string to its own endpoint executor and returns that
 * executor's string reply. The executors are created once per server instance and reused on every
 * call.
 */
package com.synovio.proxy.sap.capitalization;

import com.synovio.proxy.sap.capitalization.executors.AuthorizeCapitalizationEndpointExecutor;
import com.synovio.proxy.sap.capitalization.executors.FinalizeCapitalizationEndpointExecutor;
import com.synovio.proxy.sap.capitalization.executors.GetCountCapitalizationEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CapitalizationSoapServer extends ASoapServer {

    private static final String RESOURCE = "sap/capitalization";

    private final IEndpointExecutor authorize = new AuthorizeCapitalizationEndpointExecutor();
    private final IEndpointExecutor finalize = new FinalizeCapitalizationEndpointExecutor();
    private final IEndpointExecutor count = new GetCountCapitalizationEndpointExecutor();

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String authorization(@WebParam(partName = "data") final String data) {
        return authorize.execute(data);
    }

    @WebMethod
    public String finalization(@WebParam(partName = "data") final String data) {
        return finalize.execute(data);
    }
    
    @WebMethod
    public String count(@WebParam(partName = "data") final String data) {
        return count.execute(data);
    }
}
