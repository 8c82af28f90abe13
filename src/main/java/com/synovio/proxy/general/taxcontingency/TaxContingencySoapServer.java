/*
 * Publishes contingency lookups as an RPC-style SOAP service with two operations, list and get.
 * Each takes one string part named data and returns the string produced by its executor. Parsing,
 * querying and encoding are left to the executors; the server only routes each call.
 */
package com.synovio.proxy.general.taxcontingency;

import com.synovio.proxy.general.taxcontingency.executors.GetTaxContingencyEndpointExecutor;
import com.synovio.proxy.general.taxcontingency.executors.ListTaxContingencyEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class TaxContingencySoapServer extends ASoapServer {

    /**
     * Returned by getResource, which exclude = true keeps out of the published operations.
     */
    private static final String RESOURCE = "general/taxcontingency";

    private final IEndpointExecutor listEndpointExecutor;

    private final IEndpointExecutor getEndpointExecutor;

    /**
     * The executors are built once per server instance and reused by every call on it.
     */
    public TaxContingencySoapServer() {
        this.listEndpointExecutor = new ListTaxContingencyEndpointExecutor();
        this.getEndpointExecutor = new GetTaxContingencyEndpointExecutor();
    }

    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String list(@WebParam(partName = "data") final String data) {
        return this.listEndpointExecutor.execute(data);
    }

    @WebMethod
    public String get(@WebParam(partName = "data") final String data) {
        return this.getEndpointExecutor.execute(data);
    }
    
}
