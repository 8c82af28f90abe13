/*
 * Exposes the customer-id lookup as an RPC-style SOAP operation, passing its data string through
 * the response cache to the HTTP endpoint executor.
 */
package com.synovio.proxy.general.web.customerid;

import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CustomerIdSoapServer extends ASoapServer {
        
    private static final String RESOURCE = "general/web/customerid";
    
    private final IEndpointExecutor endpointExecutor = new CustomerIdResponseCacheExecutor(
            new HttpEndpointExecutor(new CustomerIdRequestFactory()));
    
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }
    
    @WebMethod
    public String get_customer(@WebParam(partName = "data") String data) {
        return endpointExecutor.execute(data);
    }
    
}
