/*
 * Immutable line item of a cancellation result with six string values. The fields are both public
 * final and exposed through getters, so either access path yields the same reference.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

public class CancelInsuranceItem {

  public final String primaryCode;
  public final String secundaryCode;
  public final String ean;
  public final String value;
  public final String serie;
  public final String brand;

  public CancelInsuranceItem(String primaryCode, String secundaryCode, String ean, String value,
      String serie, String brand) {
    this.primaryCode = primaryCode;
    this.secundaryCode = secundaryCode;
    this.ean = ean;
    this.value = value;
    this.serie = serie;
    this.brand = brand;
  }

  public String getPrimaryCode() {
    return primaryCode;
  }

  public String getSecundaryCode() {
    return secundaryCode;
  }

  /**
   * Named getEAN rather than getEan; JavaBeans introspection therefore reports the property as
   * "EAN", which matters to tooling that derives names from getters.
   */
  public String getEAN() {
    return ean;
  }

  public String getValue() {
    return value;
  }

  public String getSerie() {
    return serie;
  }

  public String getBrand() {
    return brand;
  }
}
