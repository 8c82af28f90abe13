/*
 * Publishes two RPC-style SOAP operations: one consults and registers an IMEI, and the other
 * removes it. Each passes its raw data string to its own executor and returns that executor's
 * result unchanged.
 */
package com.synovio.proxy.sap.imei;

import com.synovio.proxy.sap.imei.executors.ConsultAndRegisterIMEIEndpointExecutor;
import com.synovio.proxy.sap.imei.executors.RemoveIMEIEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class IMEISoapServer extends ASoapServer {

    private static final String RESOURCE = "sap/imei";

    /**
     * Both executors are created once per server instance and reused for every call.
     */
    private final IEndpointExecutor consultAndRegisterIMEIEndpointExecutor = new ConsultAndRegisterIMEIEndpointExecutor();
    private final IEndpointExecutor removeIMEIEndpointExecutor = new RemoveIMEIEndpointExecutor();

    /**
     * Excluded from the WSDL, so callers cannot invoke it as an operation.
     */
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String consult_and_register_imei(@WebParam(partName="data") String data) {
        return consultAndRegisterIMEIEndpointExecutor.execute(data);
    }

    @WebMethod
    public String remove_imei(@WebParam(partName="data") String data) {
        return removeIMEIEndpointExecutor.execute(data);
    }

}
