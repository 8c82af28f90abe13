/*
 * Pairs any set-service executor with a SimpleRequestFactory and a SetResponseFormatter, so that
 * all four set operations share the same request handling and error JSON.
 */
package com.synovio.proxy.general.web.set.executors;

import com.synovio.proxy.general.web.set.SetResponseFormatter;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class SetEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public SetEndpointExecutor(IExecutor executor) {
        super(new SimpleRequestFactory(),
                executor,
                new SetResponseFormatter());
    }
}
