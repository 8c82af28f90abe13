package com.synovio.proxy.sap.insurance.mobile.data;

/**
 * Immutable coupon of an insurance sale, with public final fields plus getters.
 */
public class ConsultInsuranceCoupon {

  /**
   * Public and final, so the getters add no protection. Values are fixed at construction.
   */
  public final String coupon;
  public final String type;

  public ConsultInsuranceCoupon(String coupon, String type) {
    this.coupon = coupon;
    this.type = type;
  }

  public String getCoupon() {
    return coupon;
  }

  public String getType() {
    return type;
  }
}
