/*
 * RPC-style SOAP service for financing vouchers. It exposes two operations, authorize and cancel.
 * Each one passes its raw string argument to its own endpoint executor and returns that executor's
 * string result. Both executors are created once in the constructor and reused for every call.
 * getResource supplies the resource path to the shared SOAP base class and is not published as an
 * operation.
 */
package com.synovio.proxy.general.financing.parcelex;

import com.synovio.proxy.general.financing.parcelex.executors.AuthorizeParcelexEndpointExecutor;
import com.synovio.proxy.general.financing.parcelex.executors.CancelParcelexEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class ParcelexSoapServer extends ASoapServer {
    private static final String RESOURCE = "general/financing/parcelex";
    private final IEndpointExecutor authorizeEndpointExecutor;
    private final IEndpointExecutor cancelEndpointExecutor;

    public ParcelexSoapServer() {
        this.authorizeEndpointExecutor = new AuthorizeParcelexEndpointExecutor();
        this.cancelEndpointExecutor = new CancelParcelexEndpointExecutor();
    }

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String authorize_voucher(@WebParam(partName="data") String data) {
        return this.authorizeEndpointExecutor.execute(data);
    }

    @WebMethod
    public String cancel_voucher(@WebParam(partName="data") String data) {
        return this.cancelEndpointExecutor.execute(data);
    }
}
