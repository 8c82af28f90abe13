/*
 * Assembles an endpoint that passes the request string through the simple request factory to
 * VersionExecutor and formats the reply as a JSON object.
 */
package com.synovio.proxy.general.update.version.executors;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.JsonObjectResponseFormatter;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class VersionEndpointExecutor
        extends ADefaultEndpointExecutor<String, String> {

    public VersionEndpointExecutor() {
        super(new SimpleRequestFactory(),
                new VersionExecutor(),
                new JsonObjectResponseFormatter());
    }
}
