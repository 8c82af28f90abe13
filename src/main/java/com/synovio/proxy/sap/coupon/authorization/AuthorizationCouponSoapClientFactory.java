/*
 * Supplies the SOAP coordinates the ASoapClientFactory base needs for an IAuthorizationCoupon
 * client: namespace, service and port names, and configuration. The namespace and port match the
 * name and targetNamespace declared on IAuthorizationCoupon.
 */
package com.synovio.proxy.sap.coupon.authorization;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.coupon.CouponSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class AuthorizationCouponSoapClientFactory extends ASoapClientFactory<IAuthorizationCoupon> {

    private static final String NAMESPACE = "urn:sap-com:document:sap:rfc:functions";
    private static final String SERVICE = "ZAUT_RFC_001Service";
    private static final String PORT = "ZAUT_RFC_001PortType";


    private final ServerConfig config = ConfigFactory.getServerConfig(CouponSoapServer.class.getCanonicalName());

    @Override
    protected ServerConfig getConfig() {
        // The sub-server key is this class's package name,
        // com.synovio.proxy.sap.coupon.authorization, so moving the class to another package
        // changes which configuration it reads.
        return this.config.getSubServer(getClass().getPackage().getName());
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
