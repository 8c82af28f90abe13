/*
 * Supplies ASoapClientFactory with what it needs to reach the tax receipt service as an
 * ITaxReceiptClient: the server config plus fixed namespace, service and port names.
 */
package com.synovio.proxy.general.taxreceipt;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class TaxReceiptSoapClientFactory extends ASoapClientFactory<ITaxReceiptClient>
{
    private static final String NAMESPACE = "br.com.synovio.taxreceipt.wsdl";

    private static final String SERVICE = "TaxreceiptService";

    private static final String PORT = "TaxreceiptPort";

    private final ServerConfig config;

    public TaxReceiptSoapClientFactory()
    {
        // The config is looked up under TaxReceiptSoapServer's canonical class name, so its key
        // follows the server class, not this factory.
        this.config = ConfigFactory.getServerConfig(TaxReceiptSoapServer.class.getCanonicalName());
    }

    @Override
    protected ServerConfig getConfig()
    {
        return config;
    }

    @Override
    protected String getNamespace()
    {
        return NAMESPACE;
    }

    @Override
    protected String getServiceName()
    {
        return SERVICE;
    }

    @Override
    protected String getPortName()
    {
        return PORT;
    }
}
