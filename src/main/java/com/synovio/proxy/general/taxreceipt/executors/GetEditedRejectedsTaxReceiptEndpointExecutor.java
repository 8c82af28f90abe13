/*
 * Wires the endpoint for the getEditedRejecteds call by giving the base executor a
 * SimpleRequestFactory, a GetEditedRejectedsTaxReceiptExecutor and a JsonObjectResponseFormatter,
 * the only object formatter among these endpoints.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.JsonObjectResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class GetEditedRejectedsTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public GetEditedRejectedsTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new GetEditedRejectedsTaxReceiptExecutor(),
                new JsonObjectResponseFormatter()
        );
    }
}
