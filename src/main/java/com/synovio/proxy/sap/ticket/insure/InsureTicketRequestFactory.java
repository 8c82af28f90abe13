/*
 * Decorates a default JSON-to-TicketRequest factory. The JSON is bound first, and then tipo is set
 * to a fixed value before the request is returned.
 */
package com.synovio.proxy.sap.ticket.insure;

import com.synovio.proxy.sap.ticket.TicketRequest;
import com.synovio.proxy.shared.request.DefaultRequestFactory;
import com.synovio.proxy.shared.request.IRequestFactory;

public class InsureTicketRequestFactory implements IRequestFactory<TicketRequest> {

    private final IRequestFactory<TicketRequest> decorated = new DefaultRequestFactory<>(TicketRequest.class);

    @Override
    public TicketRequest create(String json) throws Exception {
        TicketRequest request = decorated.create(json);
        // This runs after binding, so any tipo supplied in the JSON is overwritten with "H".
        request.setTipo("H");
        return request;
    }
}
