/*
 * Supplies the settings ASoapClientFactory needs to create an ICancellationCoupon client. These
 * are the SAP RFC namespace, the service and port names that match the interface's WebService
 * declaration, and the server configuration.
 */
package com.synovio.proxy.sap.coupon.cancellation;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.coupon.CouponSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CancellationCouponSoapClientFactory extends ASoapClientFactory<ICancellationCoupon> {

    private static final String NAMESPACE = "urn:sap-com:document:sap:rfc:functions";
    private static final String SERVICE = "ZAUT_RFC_010Service";
    private static final String PORT = "ZAUT_RFC_010PortType";
    /**
     * Read once per factory, under the CouponSoapServer class name.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(CouponSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig() {
        // Narrows the configuration to the sub-server keyed by this class's package name,
        // com.synovio.proxy.sap.coupon.cancellation.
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
