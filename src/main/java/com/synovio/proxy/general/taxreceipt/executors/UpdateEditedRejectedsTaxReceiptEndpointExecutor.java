/*
 * Wires the endpoint for the updateEditedRejecteds call by giving the base executor a
 * SimpleRequestFactory, an UpdateEditedRejectedsTaxReceiptExecutor and a DefaultResponseFormatter,
 * typed String for both request and result.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class UpdateEditedRejectedsTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public UpdateEditedRejectedsTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new UpdateEditedRejectedsTaxReceiptExecutor(),
                new DefaultResponseFormatter()
        );
    }
}
