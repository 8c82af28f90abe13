/*
 * Wires the endpoint for the save call by giving the base executor a SimpleRequestFactory, a
 * SaveTaxReceiptExecutor and a DefaultResponseFormatter, typed String in and String out.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class SaveTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public SaveTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new SaveTaxReceiptExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
