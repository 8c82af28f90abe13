package com.synovio.proxy.sap.insurance.mobile.data;

/**
 * Sale whose insurance is consulted or cancelled; the type list is set by the server.
 */
public class InsuranceRequest {

  private String date;
  private String cashier;
  private String order;
  private String unit;
  private String type;

  public String getDate() {
    return date;
  }

  public String getCashier() {
    return cashier;
  }

  public String getOrder() {
    return order;
  }

  public String getUnit() {
    return unit;
  }

  public String getType() {
    return type;
  }

  /**
   * The only setter. Date, cashier, order and unit come in with the request.
   */
  public void setType(String type) {
    this.type = type;
  }

}
