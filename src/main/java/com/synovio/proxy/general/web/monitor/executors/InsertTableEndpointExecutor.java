/*
 * Builds the monitor insert-table endpoint from a SimpleRequestFactory, an InsertTableExecutor
 * that calls the monitor service, and a MonitorResponseFormatter, all passed to
 * ADefaultEndpointExecutor.
 */
package com.synovio.proxy.general.web.monitor.executors;

import com.synovio.proxy.general.web.monitor.MonitorResponseFormatter;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.request.SimpleRequestFactory;

public class InsertTableEndpointExecutor extends ADefaultEndpointExecutor<String, String> {

    public InsertTableEndpointExecutor() {
        super(new SimpleRequestFactory(),
                new InsertTableExecutor(),
                new MonitorResponseFormatter());
    }
}
