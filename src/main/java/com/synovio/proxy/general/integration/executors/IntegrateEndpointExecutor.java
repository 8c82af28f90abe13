/*
 * Wires the integration flow into the shared endpoint base class: a request factory building a
 * JsonObject, the integrate executor that returns a String, and the default response formatter.
 */
package com.synovio.proxy.general.integration.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class IntegrateEndpointExecutor extends ADefaultEndpointExecutor<JsonObject, String> {

    public IntegrateEndpointExecutor() {
        super(new DefaultRequestFactory<>(JsonObject.class),
              new IntegrateExecutor(),
              new DefaultResponseFormatter());
    }

}
