/*
 * Builds a cancellation request wrapper from the raw request text. A generic store-code request
 * factory parses the text into a CancellationCouponRequest, which is then set as the wrapper's
 * ENTRADA element for the SOAP call.
 */
package com.synovio.proxy.sap.coupon.cancellation;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponRequest;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponRequestWrapper;
import com.synovio.proxy.shared.request.IRequestFactory;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class CancellationCouponRequestFactory implements IRequestFactory<CancellationCouponRequestWrapper> {

    /**
     * The request class exposes WERKS through getErpStoreCode and setConvertedStoreCode, the
     * store-code hooks this generic factory is given along with SapStoresCodesRepository.
     */
    private final IRequestFactory<CancellationCouponRequest> decorated = new ObjectSapStoreCodeRequestFactory<CancellationCouponRequest>(CancellationCouponRequest.class, new SapStoresCodesRepository());

    @Override
    public CancellationCouponRequestWrapper create(String data) throws Exception {
        CancellationCouponRequest request = decorated.create(data);
        CancellationCouponRequestWrapper requestWrapper = new CancellationCouponRequestWrapper();
        requestWrapper.setENTRADA(request);
        return requestWrapper;
    }

}
