/*
 * Builds the monitor insert-status endpoint by handing ADefaultEndpointExecutor three parts: a
 * SimpleRequestFactory, an InsertStatusExecutor that calls the monitor service, and a
 * MonitorResponseFormatter.
 */
package com.synovio.proxy.general.web.monitor.executors;

import com.synovio.proxy.general.web.monitor.MonitorResponseFormatter;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class InsertStatusEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public InsertStatusEndpointExecutor() {
        super(new SimpleRequestFactory(),
                new InsertStatusExecutor(),
                new MonitorResponseFormatter()
        );
    }
}
