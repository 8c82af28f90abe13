/*
 * Holds the two lookup inputs for a group query; both start as empty strings, so an unset value
 * reads as blank and never as null.
 */
package com.synovio.proxy.sap.insurance.ecommerce.data;

public class GetGroupRequest {

  /**
   * There are no setters, so a value other than the empty default can only be written by
   * reflective field access.
   */
  private String barcode = "";
  private String vtexGroup = "";

  public String getBarcode() {
    return barcode;
  }

  public String getVtexGroup() {
    return vtexGroup;
  }
}
