/*
 * Wires the credit-note pipeline by giving the base class three parts: a DefaultRequestFactory
 * typed to CreditNoteTransactionRequest, a CreditNoteExecutor that runs the database call, and a
 * DefaultResponseFormatter for the TransactionResponse.
 */
package com.synovio.proxy.general.transaction.creditnote.executors;

import com.synovio.proxy.general.transaction.TransactionResponse;
import com.synovio.proxy.general.transaction.creditnote.CreditNoteTransactionRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class CreditNoteEndpointExecutor
        extends ADefaultEndpointExecutor<CreditNoteTransactionRequest, TransactionResponse> {

    public CreditNoteEndpointExecutor() {
        super(new DefaultRequestFactory<>(CreditNoteTransactionRequest.class), new CreditNoteExecutor(),
                new DefaultResponseFormatter());
    }

}
