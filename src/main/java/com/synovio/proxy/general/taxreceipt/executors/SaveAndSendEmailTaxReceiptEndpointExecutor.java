/*
 * Wires the endpoint for the save_and_send_email call by giving the base executor a
 * SimpleRequestFactory, a SaveAndSendEmailTaxReceiptExecutor and a DefaultResponseFormatter rather
 * than a JSON array or object formatter.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class SaveAndSendEmailTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public SaveAndSendEmailTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new SaveAndSendEmailTaxReceiptExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
