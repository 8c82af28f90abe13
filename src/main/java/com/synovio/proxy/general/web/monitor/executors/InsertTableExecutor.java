/*
 * Forwards a string request to the monitor SOAP service's insert_table_monitoring operation and
 * returns the remote reply as it is.
 */
package com.synovio.proxy.general.web.monitor.executors;

import com.synovio.proxy.general.web.monitor.IMonitorClient;
import com.synovio.proxy.general.web.monitor.MonitorSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class InsertTableExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<IMonitorClient> factory;

    public InsertTableExecutor() {
        factory = new MonitorSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {
        // A client is requested from the factory on every call, and any exception from creating it
        // or from the remote call leaves execute for the caller to handle.
        final IMonitorClient monitorClient = factory.create();
        return monitorClient.insert_table_monitoring(request);
    }
}
