/*
 * Closes an exchange by giving the request to one ExchangeFinishRepository. Because that
 * repository's public method is synchronized and this executor holds the only reference to it,
 * finish calls through this executor run one at a time.
 */
package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.exchange.persistence.ExchangeFinishRepository;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeFinishRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeFinishResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class ExchangeFinishExecutor implements IExecutor<ExchangeFinishRequest, ExchangeFinishResponse> {

    private final ExchangeFinishRepository repository;

    public ExchangeFinishExecutor() {
        // A single instance is what the repository's synchronized method locks on.
        repository = new ExchangeFinishRepository();
    }

    @Override
    public ExchangeFinishResponse execute(final ExchangeFinishRequest request) throws Exception {
        return repository.setExchangeFinish(request);
    }
}
