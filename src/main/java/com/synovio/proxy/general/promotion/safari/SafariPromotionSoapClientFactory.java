/*
 * Supplies ASoapClientFactory, through these overrides, with what it asks for to build an
 * ISafariPromotionClient: the Safari server config plus the namespace, service and port names of
 * the remote service. The config is read once in the constructor under the canonical name of
 * SafariPromotionSoapServer. SafariRequest reads its company key from the same config.
 */
package com.synovio.proxy.general.promotion.safari;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class SafariPromotionSoapClientFactory extends ASoapClientFactory<ISafariPromotionClient> {
    private static final String NAMESPACE = "ws.safari365.com.br";
    private static final String SERVICE = "PessoaFisica";
    private static final String PORT = "BasicHttpBinding_IPessoaFisica";
    private final ServerConfig config;

    public SafariPromotionSoapClientFactory() {
        this.config = ConfigFactory.getServerConfig(SafariPromotionSoapServer.class.getCanonicalName());
    }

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
