/*
 * Adapts the credit-note repository to the IExecutor interface. Each request goes straight to
 * getTransaction and its TransactionResponse is returned; parsing and database errors propagate as
 * exceptions.
 */
package com.synovio.proxy.general.transaction.creditnote.executors;

import com.synovio.proxy.general.transaction.TransactionResponse;
import com.synovio.proxy.general.transaction.creditnote.CreditNoteTransactionRepository;
import com.synovio.proxy.general.transaction.creditnote.CreditNoteTransactionRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class CreditNoteExecutor implements IExecutor<CreditNoteTransactionRequest, TransactionResponse> {

    private final CreditNoteTransactionRepository repository;

    public CreditNoteExecutor() {
        // The repository holds no per-call state besides its logger, so one instance serves every
        // request.
        this.repository = new CreditNoteTransactionRepository();
    }

    @Override
    public TransactionResponse execute(final CreditNoteTransactionRequest request) throws Exception {
        return this.repository.getTransaction(request);
    }

}
