/*
 * Wires the Parcelex authorize flow: the default factory turns incoming data into a
 * ParcelexRequest, AuthorizeParcelexExecutor validates and records it, and the default formatter
 * renders the JsonObject.
 */
package com.synovio.proxy.general.financing.parcelex.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.financing.parcelex.data.ParcelexRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class AuthorizeParcelexEndpointExecutor extends ADefaultEndpointExecutor<ParcelexRequest, JsonObject> {

    public AuthorizeParcelexEndpointExecutor() {
        // Each endpoint builds its own executor, so that executor's lock covers only calls through
        // this instance.
        super(new DefaultRequestFactory<>(ParcelexRequest.class),
              new AuthorizeParcelexExecutor(),
              new DefaultResponseFormatter());
    }
}
