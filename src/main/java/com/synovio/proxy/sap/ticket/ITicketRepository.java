/*
 * Contract for fetching a ticket for a request of type T; any exception may be thrown.
 */
package com.synovio.proxy.sap.ticket;

public interface ITicketRepository<T> {

    TicketResponse getTicket(T request) throws Exception;
}
