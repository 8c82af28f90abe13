/*
 * Wires the Parcelex cancel flow: the default factory builds a ParcelexRequest from the incoming
 * data, CancelParcelexExecutor removes the stored voucher, and the default formatter renders its
 * empty-string result.
 */
package com.synovio.proxy.general.financing.parcelex.executors;

import com.synovio.proxy.general.financing.parcelex.data.ParcelexRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class CancelParcelexEndpointExecutor extends ADefaultEndpointExecutor<ParcelexRequest, String> {

    public CancelParcelexEndpointExecutor() {
        super(new DefaultRequestFactory<>(ParcelexRequest.class),
              new CancelParcelexExecutor(),
              new DefaultResponseFormatter());
    }
}
