/*
 * Publishes an RPC-style SOAP service whose operations are inherited from ATicketSoapServer. This
 * subclass contributes only its resource path and an executor whose requests come from
 * WarrantyTicketRequestFactory.
 */
package com.synovio.proxy.sap.ticket.warranty;

import com.synovio.proxy.sap.ticket.ATicketSoapServer;
import com.synovio.proxy.sap.ticket.TicketEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class WarrantyTicketSoapServer extends ATicketSoapServer {

    private static final String RESOURCE = "sap/ticket/warranty";
    /**
     * This executor is built once per server instance and shared by every call that goes through
     * getEndpointExecutor.
     */
    private final IEndpointExecutor warrantyEndpointExecutor = new TicketEndpointExecutor(
            new WarrantyTicketRequestFactory());

    /**
     * Marked exclude = true so the resource path is not offered as a SOAP operation.
     */
    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return warrantyEndpointExecutor;
    }

}
