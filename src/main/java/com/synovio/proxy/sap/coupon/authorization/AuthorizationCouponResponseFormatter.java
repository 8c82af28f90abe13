/*
 * Unwraps RETORNO from the SAP response wrapper and passes only that inner
 * AuthorizationCouponResponse to the base success formatting, so the result leaves out the wrapper
 * element.
 */
package com.synovio.proxy.sap.coupon.authorization;

import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponse;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponseWrapper;
import com.synovio.proxy.shared.formatter.AResponseFormatter;

public class AuthorizationCouponResponseFormatter extends AResponseFormatter<AuthorizationCouponResponseWrapper> {

    @Override
    public String format(AuthorizationCouponResponseWrapper response) {
        AuthorizationCouponResponse unwrappedResponse = response.getRETORNO();
        return super.successFormat(unwrappedResponse);
    }
}
