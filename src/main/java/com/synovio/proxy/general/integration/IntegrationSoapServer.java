/*
 * Publishes one RPC-style SOAP operation, integrate, which passes the raw data string unchanged to
 * the integration endpoint executor and returns whatever that executor produces. getResource
 * returns the fixed resource path and is excluded from the published operations.
 */
package com.synovio.proxy.general.integration;

import com.synovio.proxy.general.integration.executors.IntegrateEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class IntegrationSoapServer extends ASoapServer {

    private static final String RESOURCE = "general/integration";

    private final IEndpointExecutor endpointExecutor;

    public IntegrationSoapServer() {
        this.endpointExecutor = new IntegrateEndpointExecutor();
    }

    @Override
    @WebMethod(exclude=true)
    public String getResource() {
        return RESOURCE;
    }

    /**
     * The raw string is neither parsed nor validated here; all of that happens in the endpoint
     * executor.
     */
    @WebMethod
    public String integrate(@WebParam(partName = "data") String data) {
        return endpointExecutor.execute(data);
    }

}
