/*
 * Answers a coupon check by passing the request directly to an EcommerceRepository created and
 * held by this executor.
 */
package com.synovio.proxy.sap.insurance.ecommerce.executors;

import com.synovio.proxy.sap.insurance.ecommerce.EcommerceRepository;
import com.synovio.proxy.sap.insurance.ecommerce.data.HasCouponRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.HasCouponResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class HasCouponExecutor implements IExecutor<HasCouponRequest, HasCouponResponse> {

  private final EcommerceRepository repository;

  public HasCouponExecutor() {
    // Each executor builds its own repository, so no repository instance is shared between
    // executors.
    this.repository = new EcommerceRepository();
  }

  public HasCouponResponse execute(HasCouponRequest request) throws Exception {
    // Adds no logic of its own; any exception from the repository reaches the caller unchanged.
    return repository.hasCoupon(request);
  }
}
