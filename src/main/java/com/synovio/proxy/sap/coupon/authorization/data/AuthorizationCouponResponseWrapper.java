/*
 * Root element ZAUT_RFC_001.Response that IAuthorizationCoupon.authorize returns, holding one
 * AuthorizationCouponResponse under RETORNO, which AuthorizationCouponResponseFormatter unwraps.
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
@XmlRootElement(name = "ZAUT_RFC_001.Response")
public class AuthorizationCouponResponseWrapper {

    // required = true only marks the schema; without schema validation, a reply lacking RETORNO
    // leaves this field null, and the formatter then passes null to successFormat.
    @XmlElement(name = "RETORNO", required = true)
    protected AuthorizationCouponResponse retorno;

    public AuthorizationCouponResponse getRETORNO() {
        return retorno;
    }

    public void setRETORNO(AuthorizationCouponResponse retorno) {
        this.retorno = retorno;
    }

}
