/*
 * Wires cancellation into the shared endpoint base class: a request factory building a
 * PayJoyRequest, the cancel executor that returns a String, and the default response formatter.
 */
package com.synovio.proxy.general.financing.payjoy.executors;

import com.synovio.proxy.general.financing.payjoy.data.PayJoyRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class CancelPayJoyEndpointExecutor extends ADefaultEndpointExecutor<PayJoyRequest, String> {

    public CancelPayJoyEndpointExecutor() {
        super(new DefaultRequestFactory<>(PayJoyRequest.class),
              new CancelPayJoyExecutor(),
              new DefaultResponseFormatter());
    }
}
