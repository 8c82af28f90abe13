/*
 * Answers a customer-credit request by passing it unchanged to one
 * CustomerCreditTransactionRepository and returning its TransactionResponse. Any exception from
 * the repository reaches the caller unchanged.
 */
package com.synovio.proxy.general.transaction.customercredit.executors;

import com.synovio.proxy.general.transaction.TransactionResponse;
import com.synovio.proxy.general.transaction.customercredit.CustomerCreditTransactionRepository;
import com.synovio.proxy.general.transaction.customercredit.CustomerCreditTransactionRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class CustomerCreditExecutor implements IExecutor<CustomerCreditTransactionRequest, TransactionResponse> {

    private final CustomerCreditTransactionRepository repository;

    public CustomerCreditExecutor() {
        // One repository per executor instance, created eagerly so every execute call reuses it.
        repository = new CustomerCreditTransactionRepository();
    }

    @Override
    public TransactionResponse execute(CustomerCreditTransactionRequest request) throws Exception {
        return repository.getTransaction(request);
    }
}
