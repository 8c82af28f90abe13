/*
 * Inputs for a coupon check: coupon and date, both blank by default, plus a fixed type list.
 */
package com.synovio.proxy.sap.insurance.ecommerce.data;

public class HasCouponRequest {

  private String coupon = "";
  private String date = "";

  /**
   * Returns the same quoted, comma-separated literal whatever the object's state;
   * MobileRequestFactory stamps the identical literal.
   */
  public String getType() {
    return "'GE', 'GA', 'SC', 'RF', 'QA', 'RQ'";
  }

  public String getCoupon() {
    return coupon;
  }

  public String getDate() {
    return date;
  }
}
