/*
 * Exposes PayJoy voucher authorize and cancel as an RPC-style SOAP service. Each web method passes
 * the raw data string to its endpoint executor and returns that executor's string reply unchanged.
 * Both executors are created once per server instance.
 */
package com.synovio.proxy.general.financing.payjoy;

import com.synovio.proxy.general.financing.payjoy.executors.AuthorizePayjoyEndpointExecutor;
import com.synovio.proxy.general.financing.payjoy.executors.CancelPayJoyEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class PayJoySoapServer extends ASoapServer {

    private static final String RESOURCE = "general/financing/payjoy";

    private final IEndpointExecutor authorizeEndpointExecutor;
    private final IEndpointExecutor cancelEndpointExecutor;

    public PayJoySoapServer() {
        authorizeEndpointExecutor = new AuthorizePayjoyEndpointExecutor();
        cancelEndpointExecutor = new CancelPayJoyEndpointExecutor();
    }

    /**
     * Excluded from the published operations; it supplies this service's resource path.
     */
    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String authorize_voucher(@WebParam(partName = "data") String data) {
        return authorizeEndpointExecutor.execute(data);
    }

    @WebMethod
    public String cancel_voucher(@WebParam(partName = "data") String data) {
        return cancelEndpointExecutor.execute(data);
    }
}
