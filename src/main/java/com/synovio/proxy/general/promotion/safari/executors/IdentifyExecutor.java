/*
 * Calls the Safari service's identify operation. Each execute gets a client from the factory and
 * passes the request's fields, including the moment that get_bill does not send, then returns the
 * service's wrapper as is.
 */
package com.synovio.proxy.general.promotion.safari.executors;

import com.synovio.proxy.general.promotion.safari.ISafariPromotionClient;
import com.synovio.proxy.general.promotion.safari.SafariPromotionSoapClientFactory;
import com.synovio.proxy.general.promotion.safari.data.SafariRequest;
import com.synovio.proxy.general.promotion.safari.data.SafariResponseWrapper;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class IdentifyExecutor implements IExecutor<SafariRequest, SafariResponseWrapper> {
    private final ASoapClientFactory<ISafariPromotionClient> factory = new SafariPromotionSoapClientFactory();

    @Override
    public SafariResponseWrapper execute(SafariRequest request) throws Exception {
        // Exceptions from client creation or from the remote call are not caught here and reach
        // the caller.
        ISafariPromotionClient safariClient = factory.create();

        // Arguments go in the order identify expects: key, store, station, CPF, then the moment.
        return safariClient.identify(request.getKey(), request.getStore(), request.getStation(), request.getCpf(), request.getMoment());
    }
}
