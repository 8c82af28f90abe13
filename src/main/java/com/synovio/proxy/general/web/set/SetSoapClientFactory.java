/*
 * Gives ASoapClientFactory what it needs to build ISetClient proxies for the SetPdv service: the
 * server config and the namespace, service and port names.
 */
package com.synovio.proxy.general.web.set;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class SetSoapClientFactory extends ASoapClientFactory<ISetClient> {

    private final static String NAMESPACE = "br.com.synovio.SetPdv.wsdl";
    private final static String SERVICE = "SetPdvService";
    private final static String PORT = "SetPdvPort";

    /**
     * The config is looked up under SetSoapServer's canonical class name, so the client settings
     * share a key with that server class. It is read once for each factory instance, when the
     * instance is built.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(SetSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig() {
        return config;
    }

    @Override
    protected String getNamespace() {
        return NAMESPACE;
    }

    @Override
    protected String getServiceName() {
        return SERVICE;
    }

    @Override
    protected String getPortName() {
        return PORT;
    }
}
