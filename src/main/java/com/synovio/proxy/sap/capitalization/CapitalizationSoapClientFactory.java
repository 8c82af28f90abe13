/*
 * Supplies the SOAP namespace, service and port names that the shared client factory base needs to
 * build ICapitalizationClient proxies.
 */
package com.synovio.proxy.sap.capitalization;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CapitalizationSoapClientFactory extends ASoapClientFactory<ICapitalizationClient> {

    private static final String NAMESPACE = "http://casaevideo.com.br/pdv";
    private static final String SERVICE = "SI_AutorizacaoVendaServicoSyncOutService";
    private static final String PORT = "HTTP_Port";

    /**
     * Loaded once per factory instance. Unlike the address factory, this whole entry is returned
     * by getConfig with no sub-server lookup.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(CapitalizationSoapServer.class.getCanonicalName());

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
