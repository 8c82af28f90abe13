/*
 * Forwards a String request as is to save_and_send_email on a tax receipt client and returns the
 * client's String reply.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class SaveAndSendEmailTaxReceiptExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ITaxReceiptClient> factory;

    public SaveAndSendEmailTaxReceiptExecutor() {

        this.factory = new TaxReceiptSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {

        // The client is obtained from the factory on each execute, and exceptions from creating it
        // or from the call are not caught here.
        ITaxReceiptClient taxreceipt = factory.create();

        return taxreceipt.save_and_send_email(request);
    }
}
