/*
 * Root element ZAUT_RFC_001 that AuthorizationCouponRequestFactory builds around one
 * AuthorizationCouponRequest under ENTRADA, sent by IAuthorizationCoupon as the bare message body.
 */
package com.synovio.proxy.sap.coupon.authorization.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    
})
@XmlRootElement(name = "ZAUT_RFC_001")
public class AuthorizationCouponRequestWrapper {

    @XmlElement(name = "ENTRADA", required = true)
    protected AuthorizationCouponRequest entrada;

    public AuthorizationCouponRequest getENTRADA() {
        return entrada;
    }

    public void setENTRADA(AuthorizationCouponRequest entrada) {
        this.entrada = entrada;
    }

}
