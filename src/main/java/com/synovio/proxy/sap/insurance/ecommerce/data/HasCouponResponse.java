/*
 * Immutable wrapper that holds a single boolean coupon-check result.
 */
package com.synovio.proxy.sap.insurance.ecommerce.data;

public class HasCouponResponse {

  private final boolean hasCoupon;

  public HasCouponResponse(boolean hasCoupon) {
    this.hasCoupon = hasCoupon;
  }
}
