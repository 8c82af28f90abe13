/*
 * Calls the Safari promotion SOAP service's get_bill operation. On each execute it gets a client
 * from the factory, forwards the request's key, store, station and CPF, and returns the service's
 * wrapper unchanged.
 */
package com.synovio.proxy.general.promotion.safari.executors;

import com.synovio.proxy.general.promotion.safari.ISafariPromotionClient;
import com.synovio.proxy.general.promotion.safari.SafariPromotionSoapClientFactory;
import com.synovio.proxy.general.promotion.safari.data.SafariRequest;
import com.synovio.proxy.general.promotion.safari.data.SafariResponseWrapper;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class GetBillExecutor implements IExecutor<SafariRequest, SafariResponseWrapper> {
    private final ASoapClientFactory<ISafariPromotionClient> factory = new SafariPromotionSoapClientFactory();

    @Override
    public SafariResponseWrapper execute(SafariRequest request) throws Exception {
        // A client is requested on every call rather than held in a field, and failures from
        // create or the remote call reach the caller as an Exception.
        ISafariPromotionClient safariClient = factory.create();

        return safariClient.get_bill(request.getKey(), request.getStore(), request.getStation(), request.getCpf());
    }
}
