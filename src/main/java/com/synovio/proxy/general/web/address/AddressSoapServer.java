/*
 * Publishes the address lookup as an RPC-style SOAP web service whose single operation passes its
 * data argument to the address endpoint executor and returns the resulting string.
 */
package com.synovio.proxy.general.web.address;

import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class AddressSoapServer
        extends ASoapServer {

    private static final String RESOURCE = "general/web/address";

    private final IEndpointExecutor endpointExecutor =
            new AddressEndpointExecutor();

    /**
     * Excluded from the web service, so the base server can read the resource name but SOAP
     * clients cannot call it.
     */
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String get_address(@WebParam(partName = "data") String data) {
        return endpointExecutor.execute(data);
    }
}
