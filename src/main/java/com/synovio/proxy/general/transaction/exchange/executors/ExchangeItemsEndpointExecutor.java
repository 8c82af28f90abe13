/*
 * Assembles the endpoint that lists exchangeable items. It parses an ExchangeItemsRequest, runs
 * ExchangeItemsExecutor and formats the ExchangeItemsResponse with DefaultResponseFormatter.
 */
package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.exchange.requests.ExchangeItemsRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeItemsResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class ExchangeItemsEndpointExecutor extends ADefaultEndpointExecutor<ExchangeItemsRequest, ExchangeItemsResponse> {

    public ExchangeItemsEndpointExecutor() {
        super(new DefaultRequestFactory<>(ExchangeItemsRequest.class), new ExchangeItemsExecutor(), new DefaultResponseFormatter());
    }
}
