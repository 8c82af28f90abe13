/*
 * Supplies the SOAP namespace, service and port names, plus connection settings, that the shared
 * client factory base needs to build ICorreiosClient proxies. Settings come from the address
 * server's configuration, narrowed to a sub-server entry.
 */
package com.synovio.proxy.general.web.address.correios;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.address.AddressSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CorreiosSoapClientFactory extends ASoapClientFactory<ICorreiosClient> {

    private static final String NAMESPACE = "http://cliente.bean.master.sigep.bsb.correios.com.br/";
    private static final String SERVICE = "AtendeClienteService";
    private static final String PORT = "AtendeClientePort";

    /**
     * Read once when the factory is built, keyed by AddressSoapServer's canonical class name.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(AddressSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig() {
        // Sub-server entry of the address config, keyed by this package name.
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
