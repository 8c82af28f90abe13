/*
 * Forwards a String request as is to extract on a tax receipt client and returns the client's
 * String reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class ExtractTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public ExtractTaxReceiptExecutor() {

        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        // A client is requested from the factory on each call, and any exception from it or from
        // extract propagates.
        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.extract(request);
    }
}
