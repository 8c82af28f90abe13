/*
 * Answers an exchange status request by passing it to a single ExchangeRepository, which builds
 * and runs the status block. Any repository exception is passed on to the caller.
 */
package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.TransactionResponse;
import com.synovio.proxy.general.transaction.exchange.persistence.ExchangeRepository;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class ExchangeExecutor implements IExecutor<ExchangeRequest, TransactionResponse> {

    private final ExchangeRepository repository;

    public ExchangeExecutor() {
        // Created once per executor, so every execute call on this instance uses the same
        // repository.
        repository = new ExchangeRepository();
    }

    @Override
    public TransactionResponse execute(final ExchangeRequest request) throws Exception {
        return repository.getTransaction(request);
    }
}
