/*
 * Immutable header of a consultation result with nine string values, assigned once by the
 * constructor; every field is final.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

public class ConsultInsuranceHeader {

  private final String unit;
  private final String order;
  private final String serial;
  private final String date;
  private final String total;
  private final String salesman;
  private final String status;
  private final String notes;
  private final String cashier;

  /**
   * All nine parameters are Strings passed by position, so swapping date and total, for example,
   * compiles but stores each value in the other's field. Values are stored as given, including
   * null.
   */
  public ConsultInsuranceHeader(String unit, String order, String serial, String date, String total,
      String salesman, String status, String notes, String cashier) {
    this.unit = unit;
    this.order = order;
    this.serial = serial;
    this.date = date;
    this.total = total;
    this.salesman = salesman;
    this.status = status;
    this.notes = notes;
    this.cashier = cashier;
  }

  public String getUnit() {
    return unit;
  }

  public String getOrder() {
    return order;
  }

  public String getSerial() {
    return serial;
  }

  public String getDate() {
    return date;
  }

  public String getTotal() {
    return total;
  }

  public String getSalesman() {
    return salesman;
  }

  public String getStatus() {
    return status;
  }

  public String getNotes() {
    return notes;
  }

  public String getCashier() {
    return cashier;
  }
}
