/*
 * Supplies the SOAP coordinates for the pre-sale cancellation service, which the
 * ASoapClientFactory base uses to create ICancellationPreSale clients. These are the namespace,
 * service and port names below, plus a server configuration.
 */
package com.synovio.proxy.sap.presale.cancellation;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.presale.PreSaleSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CancellationPreSaleSoapClientFactory
    extends ASoapClientFactory<ICancellationPreSale>
{

    private static final String NAMESPACE = "urn:sap-com:document:sap:rfc:functions";
    private static final String SERVICE = "ZCSWSF1002Service";
    private static final String PORT = "ZCSWSF1002PortType";
    /**
     * Read once per factory instance under the PreSaleSoapServer class name.
     * ConsultationPreSaleSoapClientFactory reads the same parent entry.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(PreSaleSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig()
    {
        // Selects the sub-server keyed by this class's package name,
        // com.synovio.proxy.sap.presale.cancellation. Because getClass() returns the runtime
        // class, a subclass placed in another package would read a different entry.
        return this.config.getSubServer(this.getClass().getPackage().getName());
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
