/*
 * Exposes coupon authorization as an endpoint by wiring three parts into ADefaultEndpointExecutor:
 * a request factory bound to AuthorizationCouponRequest, an AuthorizeCouponExecutor that calls the
 * coupon repository, and a DefaultResponseFormatter for the resulting CouponResponse.
 */
package com.synovio.proxy.general.coupon.executors;

import com.synovio.proxy.general.coupon.data.AuthorizationCouponRequest;
import com.synovio.proxy.general.coupon.data.CouponResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class AuthorizeCouponEndpointExecutor extends ADefaultEndpointExecutor<AuthorizationCouponRequest, CouponResponse> {

    public AuthorizeCouponEndpointExecutor() {
        super(
                new DefaultRequestFactory<>(AuthorizationCouponRequest.class),
                new AuthorizeCouponExecutor(),
                new DefaultResponseFormatter());
    }

}
