/*
 * Immutable result of a ticket lookup, holding the ticket value and an accompanying message, both
 * set once in the constructor.
 */
package com.synovio.proxy.sap.ticket;

public class TicketResponse {

    private final String ticket;
    private final String message;

    public TicketResponse(String ticket, String message) {
        this.ticket = ticket;
        this.message = message;
    }

    public String getTicket() {
        return ticket;
    }

    public String getMessage() {
        return message;
    }
}
