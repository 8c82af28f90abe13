/*
 * Wires the endpoint for the extract call by giving the base executor a SimpleRequestFactory, an
 * ExtractTaxReceiptExecutor and a JsonArrayResponseFormatter, typed String in and String out.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.JsonArrayResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class ExtractTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public ExtractTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new ExtractTaxReceiptExecutor(),
                new JsonArrayResponseFormatter()
        );
    }
}
