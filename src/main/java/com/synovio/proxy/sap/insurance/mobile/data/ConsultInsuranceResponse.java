/*
 * Groups a consultation header with raw item and coupon collections, kept by reference as passed.
 * The caller's later changes therefore stay visible, and element types go unchecked at compile
 * time.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

import java.util.Collection;

public class ConsultInsuranceResponse {

  private final ConsultInsuranceHeader header;
  private final Collection items;
  private final Collection coupons;

  public ConsultInsuranceResponse(ConsultInsuranceHeader header, Collection items,
      Collection coupons) {
    this.header = header;
    this.items = items;
    this.coupons = coupons;
  }

  public ConsultInsuranceHeader getHeader() {
    return header;
  }

  public Collection getItems() {
    return items;
  }

  public Collection getCoupons() {
    return coupons;
  }
}
