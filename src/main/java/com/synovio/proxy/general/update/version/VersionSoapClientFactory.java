/*
 * Supplies the shared SOAP client factory with the namespace, service name, port name and server
 * settings it needs to build IVersionClient proxies for the version service.
 */
package com.synovio.proxy.general.update.version;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.update.UpdateSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class VersionSoapClientFactory
        extends ASoapClientFactory<IVersionClient> {

    private static final String NAMESPACE = "br.com.synovio.UpdatePdv.wsdl";
    private static final String SERVICE = "UpdatePdvService";
    private static final String PORT = "UpdatePdvPort";

    /**
     * Settings are looked up once, at construction, under the canonical name of the update SOAP
     * server.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(UpdateSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig() {
        // Narrows those settings to the sub-server keyed by this class's package name, so the
        // version client has its own entry beneath the update server's settings.
        return config.getSubServer(getClass().getPackage().getName());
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
