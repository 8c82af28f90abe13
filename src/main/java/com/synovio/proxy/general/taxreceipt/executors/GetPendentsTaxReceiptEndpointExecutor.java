/*
 * Wires the endpoint for the getPendents call by giving the base executor a SimpleRequestFactory,
 * a GetPendentsTaxReceiptExecutor and a JsonArrayResponseFormatter, with String used for both
 * request and result.
 */
package com.synovio.proxy.general.taxreceipt.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.JsonArrayResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class GetPendentsTaxReceiptEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public GetPendentsTaxReceiptEndpointExecutor() {
        super(
                new SimpleRequestFactory(),
                new GetPendentsTaxReceiptExecutor(),
                new JsonArrayResponseFormatter()
        );
    }
}
