/*
 * Wires the endpoint for the saveRejecteds call by giving the base executor a
 * SimpleRequestFactory, a SaveRejectedsTaxReceiptExecutor and a DefaultResponseFormatter, with
 * String as both request and result type.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class SaveRejectedsTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public SaveRejectedsTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new SaveRejectedsTaxReceiptExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
