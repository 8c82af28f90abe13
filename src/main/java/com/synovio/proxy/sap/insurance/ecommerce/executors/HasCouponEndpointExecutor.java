/*
 * Wires the coupon check into the shared endpoint pipeline. It combines a request factory bound to
 * HasCouponRequest, a HasCouponExecutor that queries the repository, and the default response
 * formatter.
 */
package com.synovio.proxy.sap.insurance.ecommerce.executors;

import com.synovio.proxy.sap.insurance.ecommerce.data.HasCouponRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.HasCouponResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class HasCouponEndpointExecutor extends
    ADefaultEndpointExecutor<HasCouponRequest, HasCouponResponse> {

  public HasCouponEndpointExecutor() {
    super(new DefaultRequestFactory<>(HasCouponRequest.class), new HasCouponExecutor(),
        new DefaultResponseFormatter());
  }
}
