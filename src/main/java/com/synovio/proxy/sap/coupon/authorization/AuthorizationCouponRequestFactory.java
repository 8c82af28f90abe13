/*
 * Turns the incoming data into the SAP call's root message: the decorated factory builds an
 * AuthorizationCouponRequest, and it is placed as ENTRADA inside a new
 * AuthorizationCouponRequestWrapper.
 */
package com.synovio.proxy.sap.coupon.authorization;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequest;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequestWrapper;
import com.synovio.proxy.shared.request.IRequestFactory;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class AuthorizationCouponRequestFactory implements IRequestFactory<AuthorizationCouponRequestWrapper> {

    /**
     * AuthorizationCouponRequest implements IStoreCodeRequest, whose methods read and overwrite
     * WERKS; this factory receives a SapStoresCodesRepository along with the target class.
     */
    private final IRequestFactory<AuthorizationCouponRequest> decorated =
            new ObjectSapStoreCodeRequestFactory<>(AuthorizationCouponRequest.class, new SapStoresCodesRepository());

    @Override
    public AuthorizationCouponRequestWrapper create(String data) throws Exception {
        AuthorizationCouponRequest request = this.decorated.create(data);
        AuthorizationCouponRequestWrapper requestWrapper = new AuthorizationCouponRequestWrapper();
        requestWrapper.setENTRADA(request);
        return requestWrapper;
    }
}
