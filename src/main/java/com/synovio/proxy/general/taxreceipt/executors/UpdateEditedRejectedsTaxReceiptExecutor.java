/*
 * Forwards a String request as is to updateEditedRejecteds on a tax receipt client and returns the
 * client's String reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class UpdateEditedRejectedsTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public UpdateEditedRejectedsTaxReceiptExecutor() {

        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        // The factory supplies a client on each call, and exceptions from it or from
        // updateEditedRejecteds are left to the caller.
        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.updateEditedRejecteds(request);
    }
}
