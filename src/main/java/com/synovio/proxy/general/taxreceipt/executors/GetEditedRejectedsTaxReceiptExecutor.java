/*
 * Forwards a String request as is to getEditedRejecteds on a tax receipt client and returns the
 * client's String reply for the endpoint to format.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class GetEditedRejectedsTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public GetEditedRejectedsTaxReceiptExecutor() {

        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        // The client comes from the factory on each call, and failures from either step propagate
        // as exceptions.
        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.getEditedRejecteds(request);
    }
}
