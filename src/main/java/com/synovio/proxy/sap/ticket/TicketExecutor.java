/*
 * Executes a ticket request by passing it unchanged to a TicketRepository created once per
 * executor; any exception the repository throws reaches the caller.
 */
package com.synovio.proxy.sap.ticket;

import com.synovio.proxy.shared.executors.IExecutor;

public class TicketExecutor implements IExecutor<TicketRequest, TicketResponse> {

    private final ITicketRepository<TicketRequest> executor;

    public TicketExecutor() {
        this.executor = new TicketRepository();
    }

    @Override
    public TicketResponse execute(TicketRequest request) throws Exception {
        return this.executor.getTicket(request);
    }

}
