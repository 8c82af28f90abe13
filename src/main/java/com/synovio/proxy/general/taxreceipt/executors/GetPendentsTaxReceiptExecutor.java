/*
 * Forwards a String request as is to getPendents on a tax receipt client and returns the client's
 * String reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class GetPendentsTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public GetPendentsTaxReceiptExecutor() {

        // One factory is created per executor instance and reused by every execute call, which
        // asks it for a client each time.
        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.getPendents(request);
    }
}
