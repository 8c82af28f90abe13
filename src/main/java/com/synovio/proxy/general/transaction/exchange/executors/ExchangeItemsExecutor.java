/*
 * Lists the items of an exchange by passing the request to one ExchangeItemsRepository and
 * returning its ExchangeItemsResponse. Exceptions from the database propagate unchanged.
 */
package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.exchange.persistence.ExchangeItemsRepository;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeItemsRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeItemsResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class ExchangeItemsExecutor implements IExecutor<ExchangeItemsRequest, ExchangeItemsResponse> {

    private final ExchangeItemsRepository repository;

    public ExchangeItemsExecutor() {
        // The repository keeps the current connection in a field, and this single instance is
        // reused for every call.
        repository = new ExchangeItemsRepository();
    }

    @Override
    public ExchangeItemsResponse execute(final ExchangeItemsRequest request) throws Exception {
        return repository.getExchangeItems(request);
    }
}
