/*
 * Performs coupon authorization by handing each AuthorizationCouponRequest straight to a
 * CouponRepository and returning its CouponResponse unchanged.
 */
package com.synovio.proxy.general.coupon.executors;

import com.synovio.proxy.general.coupon.CouponRepository;
import com.synovio.proxy.general.coupon.data.AuthorizationCouponRequest;
import com.synovio.proxy.general.coupon.data.CouponResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class AuthorizeCouponExecutor implements IExecutor<AuthorizationCouponRequest, CouponResponse> {

    /**
     * Each executor creates its own repository when constructed, so executor instances do not
     * share a repository.
     */
    private final CouponRepository respository = new CouponRepository();

    @Override
    public CouponResponse execute(AuthorizationCouponRequest request) throws Exception {
        return respository.authorize(request);
    }

}
