/*
 * Immutable line item of a consultation result; quantity and price stay strings, so no numeric
 * parsing or range check happens here. The fields are public final and also exposed through
 * getters that return the same values.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

public class ConsultInsuranceItem {

  public final String primaryCode;
  public final String secundaryCode;
  public final String quantity;
  public final String price;
  public final String barcode;

  public ConsultInsuranceItem(String primaryCode, String secundaryCode, String quantity,
      String price, String barcode) {
    this.primaryCode = primaryCode;
    this.secundaryCode = secundaryCode;
    this.quantity = quantity;
    this.price = price;
    this.barcode = barcode;
  }

  public String getPrimaryCode() {
    return primaryCode;
  }

  public String getSecundaryCode() {
    return secundaryCode;
  }

  public String getQuantity() {
    return quantity;
  }

  public String getPrice() {
    return price;
  }

  public String getBarcode() {
    return barcode;
  }
}
