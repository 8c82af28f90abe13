/*
 * Forwards a String request as is to updatePendents on a tax receipt client and returns the
 * client's String reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class UpdatePendentsTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public UpdatePendentsTaxReceiptExecutor() {

        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        // A client is taken from the factory on each execute, and any exception from it or from
        // updatePendents propagates unchanged.
        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.updatePendents(request);
    }
}
