/*
 * Couponing ticket SOAP service that inherits the get_ticket operation and routes it to a
 * CouponingEndpointExecutor built once per server instance, published under the resource path it
 * reports.
 */
package com.synovio.proxy.sap.ticket.couponing;

import com.synovio.proxy.sap.ticket.ATicketSoapServer;
import com.synovio.proxy.sap.ticket.couponing.executors.CouponingEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CouponingTicketSoapServer extends ATicketSoapServer {

    private static final String RESOURCE = "sap/ticket/couponing";
    private final IEndpointExecutor couponingEndpointExecutor;

    public CouponingTicketSoapServer() {
        this.couponingEndpointExecutor = new CouponingEndpointExecutor();
    }

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return this.couponingEndpointExecutor;
    }
}
