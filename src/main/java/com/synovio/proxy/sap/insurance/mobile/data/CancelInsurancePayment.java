/*
 * Immutable payment entry of a cancellation result; id, card and installments are strings, public
 * final, and also readable through getters.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

public class CancelInsurancePayment {

  public final String id;
  public final String card;
  public final String installments;

  public CancelInsurancePayment(String id, String card, String installments) {
    this.id = id;
    this.card = card;
    this.installments = installments;
  }

  public String getId() {
    return id;
  }

  public String getCard() {
    return card;
  }

  public String getInstallments() {
    return installments;
  }
}
