/*
 * Publishes an RPC-style SOAP service whose operations are inherited from ATicketSoapServer. This
 * subclass supplies only its resource path and an executor whose requests are built by
 * InsureTicketRequestFactory.
 */
package com.synovio.proxy.sap.ticket.insure;

import com.synovio.proxy.sap.ticket.ATicketSoapServer;
import com.synovio.proxy.sap.ticket.TicketEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class InsureTicketSoapServer extends ATicketSoapServer {

    private static final String RESOURCE = "sap/ticket/insure";
    /**
     * The executor is created once per server instance, and the same object is returned on every
     * getEndpointExecutor call.
     */
    private final IEndpointExecutor insureEndpointExecutor = new TicketEndpointExecutor(
            new InsureTicketRequestFactory());

    /**
     * With exclude = true, this accessor is kept out of the published SOAP operations.
     */
    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return insureEndpointExecutor;
    }

}
