/*
 * Holds one receipt line as strings, and TaxReceiptMailContentBuilder turns each one into one
 * table row.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

public class TaxReceiptItem {

    private final String code;
    private final String product;
    private final String quantity;
    private final String unit;
    /**
     * This value, like subTotal, must parse with Float.parseFloat, or building the mail content
     * fails for the whole receipt.
     */
    private final String unitPrice;
    private final String subTotal;

    public TaxReceiptItem(String code, String product, String quantity, String unit, String unitPrice, String subTotal) {
        this.code = code;
        this.product = product;
        this.quantity = quantity;
        this.unit = unit;
        this.unitPrice = unitPrice;
        this.subTotal = subTotal;
    }

    public String getCode() {
        return code;
    }

    public String getProduct() {
        return product;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getSubTotal() {
        return subTotal;
    }

}
