/*
 * Assembles the endpoint that closes an exchange. An ExchangeFinishRequest is parsed from the
 * input, given to ExchangeFinishExecutor, and the ExchangeFinishResponse is formatted by
 * DefaultResponseFormatter.
 */
package com.synovio.proxy.general.transaction.exchange.executors;

import com.synovio.proxy.general.transaction.exchange.requests.ExchangeFinishRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeFinishResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class ExchangeFinishEndpointExecutor extends ADefaultEndpointExecutor<ExchangeFinishRequest, ExchangeFinishResponse> {

    public ExchangeFinishEndpointExecutor() {
        super(new DefaultRequestFactory<>(ExchangeFinishRequest.class), new ExchangeFinishExecutor(), new DefaultResponseFormatter());
    }
}
