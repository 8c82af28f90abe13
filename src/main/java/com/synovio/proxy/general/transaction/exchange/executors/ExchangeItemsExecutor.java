package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.exchange.persistence.ExchangeItemsRepository;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeItemsRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeItemsResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class ExchangeItemsExecutor implements IExecutor<ExchangeItemsRequest, ExchangeItemsResponse> {

    private final ExchangeItemsRepository executor;

    public ExchangeItemsExecutor() {
        executor = new ExchangeItemsRepository();
    }

    @Override
    public ExchangeItemsResponse execute(final ExchangeItemsRequest request) throws Exception {
        return executor.getExchangeItems(request);
    }
}
