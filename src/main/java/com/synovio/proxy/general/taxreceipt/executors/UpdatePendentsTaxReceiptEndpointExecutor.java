/*
 * Wires the endpoint for the updatePendents call by giving the base executor a
 * SimpleRequestFactory, an UpdatePendentsTaxReceiptExecutor and a DefaultResponseFormatter, with
 * String as both request and result type.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class UpdatePendentsTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public UpdatePendentsTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new UpdatePendentsTaxReceiptExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
