/*
 * Assembles an endpoint that passes the request string through the simple request factory to
 * ActiveExecutor and formats the reply as a JSON object.
 */
package com.synovio.proxy.general.update.version.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.JsonObjectResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class ActiveEndpointExecutor
        extends ADefaultEndpointExecutor<String, String> {

    public ActiveEndpointExecutor() {
        super(new SimpleRequestFactory(),
                new ActiveExecutor(),
                new JsonObjectResponseFormatter());
    }
}
