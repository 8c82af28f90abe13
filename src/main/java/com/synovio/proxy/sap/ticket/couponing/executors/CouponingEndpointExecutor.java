/*
 * Endpoint executor for couponing tickets: a DefaultRequestFactory builds CouponingTicketRequest
 * objects, CouponingExecutor fetches the ticket, and the default formatter renders the
 * TicketResponse.
 */
package com.synovio.proxy.sap.ticket.couponing.executors;

import com.synovio.proxy.sap.ticket.TicketResponse;
import com.synovio.proxy.sap.ticket.couponing.CouponingTicketRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class CouponingEndpointExecutor extends ADefaultEndpointExecutor<CouponingTicketRequest, TicketResponse> {

    public CouponingEndpointExecutor() {
        super(new DefaultRequestFactory<>(CouponingTicketRequest.class), new CouponingExecutor(), new DefaultResponseFormatter());
    }
}
