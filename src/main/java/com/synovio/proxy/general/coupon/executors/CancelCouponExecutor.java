/*
 * Performs coupon cancellation by passing each CancellationCouponRequest directly to a
 * CouponRepository and returning its CouponResponse as is.
 */
package com.synovio.proxy.general.coupon.executors;

import com.synovio.proxy.general.coupon.CouponRepository;
import com.synovio.proxy.general.coupon.data.CancellationCouponRequest;
import com.synovio.proxy.general.coupon.data.CouponResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class CancelCouponExecutor implements IExecutor<CancellationCouponRequest, CouponResponse> {

    /**
     * Built once per executor instance, so each executor has its own repository.
     */
    private final CouponRepository respository = new CouponRepository();

    @Override
    public CouponResponse execute(CancellationCouponRequest request) throws Exception {
        return respository.cancel(request);
    }

}
