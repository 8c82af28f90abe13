/*
 * Wires the authorization flow into the shared endpoint base class: a request factory building a
 * PayJoyRequest, the authorizing executor that returns the voucher JsonObject, and the default
 * response formatter.
 */
package com.synovio.proxy.general.financing.payjoy.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.financing.payjoy.data.PayJoyRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class AuthorizePayjoyEndpointExecutor extends ADefaultEndpointExecutor<PayJoyRequest, JsonObject>  {

    public AuthorizePayjoyEndpointExecutor() {
        super(new DefaultRequestFactory<>(PayJoyRequest.class),
                new AuthorizePayJoyExecutor(),
                new DefaultResponseFormatter());
    }

}
