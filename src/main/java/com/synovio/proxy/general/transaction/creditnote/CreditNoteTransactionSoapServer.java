/*
 * Publishes the credit-note operation as a SOAP service under the general/transaction/creditnote
 * resource. Each get_transaction call goes to one CreditNoteEndpointExecutor created together with
 * the server.
 */
package com.synovio.proxy.general.transaction.creditnote;

import com.synovio.proxy.general.transaction.ATransactionSoapServer;
import com.synovio.proxy.general.transaction.creditnote.executors.CreditNoteEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CreditNoteTransactionSoapServer extends ATransactionSoapServer {

    private static final String RESOURCE = "general/transaction/creditnote";

    private final IEndpointExecutor endpointExecutor;

    public CreditNoteTransactionSoapServer() {
        // One executor instance is kept for the server's lifetime and used by every
        // get_transaction call.
        this.endpointExecutor = new CreditNoteEndpointExecutor();
    }

    // Others methods
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return this.endpointExecutor;
    }

}
