/*
 * Forwards a string request to the remote set service's get_conf_monitor operation and returns the
 * remote reply as it is, through a client built by SetSoapClientFactory.
 */
package com.synovio.proxy.general.web.set.executors;

import com.synovio.proxy.general.web.set.ISetClient;
import com.synovio.proxy.general.web.set.SetSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class GetConfMonitorExecutor implements IExecutor<String, String> {

    private final ASoapClientFactory<ISetClient> factory;

    public GetConfMonitorExecutor() {
        factory = new SetSoapClientFactory();
    }

    @Override
    public String execute(String request) throws Exception {
        // A client is requested from the factory on every call, and exceptions propagate so that
        // SetEndpointExecutor can format them.
        final ISetClient setClient = factory.create();
        return setClient.get_conf_monitor(request);
    }
}
