/*
 * Publishes three RPC-style SOAP operations that each take and return a single string.
 * authorization and finalization forward the payload to HTTP executors whose factories POST to
 * configured REST endpoints. count runs a local database lookup through
 * GetCountCapitalizationEndpointExecutor. Each operation only delegates, so all parsing, calls and
 * formatting happen inside the executors.
 */
package com.synovio.proxy.sap.capitalization;

import com.synovio.proxy.sap.capitalization.executors.GetCountCapitalizationEndpointExecutor;
import com.synovio.proxy.sap.capitalization.requests.AuthorizeCapitalizationRequestFactory;
import com.synovio.proxy.sap.capitalization.requests.FinalizeCapitalizationRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(
        targetNamespace = "http://capitalization.sap.proxy.synovio.com/",
        serviceName = "CapitalizationSoapServerService",
        portName = "CapitalizationSoapServerPort"
)
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class V2CapitalizationSoapServer extends ASoapServer {
    /**
     * Supplied to the base class through getResource.
     */
    private static final String RESOURCE = "sap/capitalization/v2";

    private final IEndpointExecutor authorize = new HttpEndpointExecutor(
            new AuthorizeCapitalizationRequestFactory()
    );
    private final IEndpointExecutor finalize = new HttpEndpointExecutor(
            new FinalizeCapitalizationRequestFactory()
    );
    /**
     * Unlike the other two operations, this one reads the database through
     * CapitalizationRepository rather than calling a remote service.
     */
    private final IEndpointExecutor count = new GetCountCapitalizationEndpointExecutor();

    /**
     * exclude = true keeps getResource out of the published SOAP operations.
     */
    @WebMethod(exclude = true)
    @Override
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
