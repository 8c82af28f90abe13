/*
 * Endpoint executor that pairs a caller-supplied request factory with TicketExecutor and the
 * default response formatter, so request parsing depends on whichever factory the constructor
 * receives.
 */
package com.synovio.proxy.sap.ticket;

import com.synovio.proxy.sap.ticket.couponing.CouponingTicketRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

public class TicketEndpointExecutor extends ADefaultEndpointExecutor<CouponingTicketRequest, TicketResponse> {
    public TicketEndpointExecutor(IRequestFactory requestFactory) {
        super(requestFactory, new TicketExecutor(), new DefaultResponseFormatter());
    }
}
