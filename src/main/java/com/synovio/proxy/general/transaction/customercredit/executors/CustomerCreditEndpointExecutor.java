/*
 * Builds the customer-credit endpoint by handing the shared base executor three parts: a
 * DefaultRequestFactory bound to CustomerCreditTransactionRequest, a CustomerCreditExecutor that
 * answers with a TransactionResponse, and a DefaultResponseFormatter.
 */
package com.synovio.proxy.general.transaction.customercredit.executors;

import com.synovio.proxy.general.transaction.TransactionResponse;
import com.synovio.proxy.general.transaction.customercredit.CustomerCreditTransactionRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class CustomerCreditEndpointExecutor extends ADefaultEndpointExecutor<CustomerCreditTransactionRequest, TransactionResponse> {

    public CustomerCreditEndpointExecutor() {
        super(new DefaultRequestFactory<>(CustomerCreditTransactionRequest.class), new CustomerCreditExecutor(), new DefaultResponseFormatter());
    }
}
