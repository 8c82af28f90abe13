/*
 * Sends an authorization request to SAP through a SOAP client built on each call, then adjusts the
 * answer when the purchase value is zero. In that case CODMSG "01" becomes a refusal, and CODMSG
 * "33" triggers a second call that uses the returned balance as the purchase value.
 */
package com.synovio.proxy.sap.coupon.authorization.executors;

import com.synovio.proxy.sap.coupon.authorization.AuthorizationCouponSoapClientFactory;
import com.synovio.proxy.sap.coupon.authorization.IAuthorizationCoupon;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponseWrapper;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

import java.math.BigDecimal;

public class AuthorizeCouponExecutor implements IExecutor<AuthorizationCouponRequestWrapper, AuthorizationCouponResponseWrapper> {

    private final ASoapClientFactory<IAuthorizationCoupon> authorizationCouponClientFactory = new AuthorizationCouponSoapClientFactory();

    @Override
    public AuthorizationCouponResponseWrapper execute(AuthorizationCouponRequestWrapper requestWrapper) throws Exception {
        IAuthorizationCoupon authorizationCouponClient = authorizationCouponClientFactory.create();

        AuthorizationCouponResponseWrapper responseWrapper = authorizationCouponClient.authorize(requestWrapper);
        // compareTo is used rather than equals, so zero written with any scale, such as 0.00,
        // takes this branch.
        if (requestWrapper.getENTRADA().getVLRCPR().compareTo(BigDecimal.ZERO) == 0){
            if (responseWrapper.getRETORNO().getCODMSG().equals("01")){
                responseWrapper.getRETORNO().setAUTORI("N");
                responseWrapper.getRETORNO().setDESMSG("O vale desconto já foi utilizado!");
                responseWrapper.getRETORNO().setCODMSG("99");
            } else if (responseWrapper.getRETORNO().getCODMSG().equals("33")) {
                BigDecimal vlsaldo = responseWrapper.getRETORNO().getVLSALD();
                requestWrapper.getENTRADA().setVLRCPR(vlsaldo);
                responseWrapper = authorizationCouponClient.authorize(requestWrapper);
                // Example: VLRCPR 0 and a first answer of CODMSG "33" with VLSALD 50.00 lead to a
                // second call with VLRCPR 50.00. The second answer's VLSALD is then set back to
                // 50.00.
                responseWrapper.getRETORNO().setVLSALD(vlsaldo);
            }
        }
        return responseWrapper;
    }
}
