/*
 * Carries the two codes for a product lookup; both default to empty strings and have no setters.
 */
package com.synovio.proxy.sap.insurance.ecommerce.data;

public class GetProductRequest {

  private String primaryCode = "";
  private String secondaryCode = "";

  public String getPrimaryCode() {
    return primaryCode;
  }

  public String getSecondaryCode() {
    return secondaryCode;
  }
}
