/*
 * Groups a cancellation header with its item and payment collections. The collections are raw
 * types stored by reference without copying, so the caller's later changes show through the
 * getters.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

import java.util.Collection;

public class CancelInsuranceResponse {

  private final CancelInsuranceHeader header;
  private final Collection items;
  private final Collection payments;

  public CancelInsuranceResponse(CancelInsuranceHeader header, Collection items,
      Collection payments) {
    this.header = header;
    this.items = items;
    this.payments = payments;
  }

  public CancelInsuranceHeader getHeader() {
    return header;
  }

  public Collection getItems() {
    return items;
  }

  public Collection getPayments() {
    return payments;
  }
}
