/*
 * Forwards a request string to the version service's get_pdv_version SOAP operation and returns
 * its reply unchanged.
 */
package com.synovio.proxy.general.update.version.executors;

import com.synovio.proxy.general.update.version.IVersionClient;
import com.synovio.proxy.general.update.version.VersionSoapClientFactory;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class VersionExecutor
        implements IExecutor<String, String> {

    private final ASoapClientFactory<IVersionClient> factory =
            new VersionSoapClientFactory();

    @Override
    public String execute(String request) throws Exception {
        // A client proxy is requested from the factory on every call instead of being kept in a
        // field; any SOAP or connection failure propagates as an exception.
        IVersionClient updateClient = factory.create();

        return updateClient.get_pdv_version(request);
    }
}
