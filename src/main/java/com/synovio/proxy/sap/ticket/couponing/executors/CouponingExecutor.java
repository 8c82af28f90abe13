/*
 * Executes a couponing ticket request by handing it unchanged to a CouponingTicketRepository,
 * which calls the discount coupon database procedure; the repository is created once per executor,
 * and any exception it throws reaches the caller.
 */
package com.synovio.proxy.sap.ticket.couponing.executors;

import com.synovio.proxy.sap.ticket.ITicketRepository;
import com.synovio.proxy.sap.ticket.TicketResponse;
import com.synovio.proxy.sap.ticket.couponing.CouponingTicketRepository;
import com.synovio.proxy.sap.ticket.couponing.CouponingTicketRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class CouponingExecutor implements IExecutor<CouponingTicketRequest, TicketResponse> {

    private final ITicketRepository<CouponingTicketRequest> executor;

    public CouponingExecutor() {
        this.executor = new CouponingTicketRepository();
    }

    @Override
    public TicketResponse execute(CouponingTicketRequest request) throws Exception {
        return this.executor.getTicket(request);
    }
}
