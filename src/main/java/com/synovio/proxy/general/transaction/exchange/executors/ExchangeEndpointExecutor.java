/*
 * Assembles the exchange lookup endpoint for the base executor. It parses input into an
 * ExchangeRequest, runs it through ExchangeExecutor and formats the resulting TransactionResponse
 * with DefaultResponseFormatter.
 */
package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.TransactionResponse;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class ExchangeEndpointExecutor extends ADefaultEndpointExecutor<ExchangeRequest, TransactionResponse> {

    public ExchangeEndpointExecutor() {
        super(new DefaultRequestFactory<>(ExchangeRequest.class), new ExchangeExecutor(), new DefaultResponseFormatter());
    }
}
