/*
 * Supplies the SOAP coordinates for the pre-sale consultation service, which the
 * ASoapClientFactory base uses to build IConsultationPreSale clients. These are the namespace,
 * service and port names and a server configuration.
 */
package com.synovio.proxy.sap.presale.consultation;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.presale.PreSaleSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class ConsultationPreSaleSoapClientFactory
    extends ASoapClientFactory<IConsultationPreSale>
{

    private static final String NAMESPACE = "urn:sap-com:document:sap:rfc:functions";
    private static final String SERVICE = "ZCSWSF1000Service";
    private static final String PORT = "ZCSWSF1000PortType";
    /**
     * Read once per factory instance under the same PreSaleSoapServer key that the cancellation
     * factory uses.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(PreSaleSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig()
    {
        // Picks the sub-server named by this class's package,
        // com.synovio.proxy.sap.presale.consultation. A subclass in a different package would look
        // up another entry, because getClass() returns the runtime class.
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
