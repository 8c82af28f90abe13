/*
 * Immutable holder for the six credit-note values, each kept as the string it was given.
 */
package com.synovio.proxy.general.transaction.creditnote;

public class CreditNoteTransactionRequest {

    /**
     * Unit, credit note, cashier code, customer and value must be numeric text or null, since the
     * repository parses them with BigDecimal. Action is the only one passed as quoted text.
     */
    private final String unit;
    private final String creditNote;
    private final String cashierCode;
    private final String action;
    private final String customer;
    private final String value;

    /**
     * Parameter order matches the procedure's argument order used in the repository.
     */
    public CreditNoteTransactionRequest(final String unit, final String creditNote, final String cashierCode,
            final String action, final String customer, final String value) {
        this.unit = unit;
        this.creditNote = creditNote;
        this.cashierCode = cashierCode;
        this.action = action;
        this.customer = customer;
        this.value = value;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getCreditNote() {
        return this.creditNote;
    }

    public String getCashierCode() {
        return this.cashierCode;
    }

    public String getAction() {
        return this.action;
    }

    public String getCustomer() {
        return this.customer;
    }

    public String getValue() {
        return this.value;
    }

}
