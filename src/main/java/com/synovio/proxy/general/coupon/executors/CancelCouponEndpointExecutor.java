/*
 * Exposes coupon cancellation as an endpoint by wiring three parts into ADefaultEndpointExecutor:
 * a request factory bound to CancellationCouponRequest, a CancelCouponExecutor that calls the
 * coupon repository, and a DefaultResponseFormatter for the resulting CouponResponse.
 */
package com.synovio.proxy.general.coupon.executors;

import com.synovio.proxy.general.coupon.data.CancellationCouponRequest;
import com.synovio.proxy.general.coupon.data.CouponResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class CancelCouponEndpointExecutor extends ADefaultEndpointExecutor<CancellationCouponRequest, CouponResponse> {

    public CancelCouponEndpointExecutor() {
        super(
                new DefaultRequestFactory<>(CancellationCouponRequest.class),
                new CancelCouponExecutor(),
                new DefaultResponseFormatter());
    }

}
