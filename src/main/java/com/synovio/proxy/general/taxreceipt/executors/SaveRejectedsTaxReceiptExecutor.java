/*
 * Forwards a String request as is to saveRejecteds on a tax receipt client and returns the
 * client's String reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class SaveRejectedsTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public SaveRejectedsTaxReceiptExecutor() {

        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        // A client is fetched from the factory each time execute runs, and any exception it or
        // saveRejecteds throws reaches the caller.
        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.saveRejecteds(request);
    }
}
