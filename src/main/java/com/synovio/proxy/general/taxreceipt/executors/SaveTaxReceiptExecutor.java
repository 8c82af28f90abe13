/*
 * Forwards a String request as is to save on a tax receipt client and returns the client's String
 * reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class SaveTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public SaveTaxReceiptExecutor() {

        // The factory is built once per executor, and execute asks it for a client on every call
        // and lets any exception propagate.
        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.save(request);
    }
}
