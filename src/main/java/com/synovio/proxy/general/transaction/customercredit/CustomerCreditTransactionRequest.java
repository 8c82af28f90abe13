/*
 * Immutable holder for the user, unit and customer strings used by the customer-credit check.
 */
package com.synovio.proxy.general.transaction.customercredit;

public class CustomerCreditTransactionRequest {

    /**
     * Each value must be numeric text or null, because the repository parses it as a BigDecimal.
     */
    private final String user;
    private final String unit;
    private final String customer;

    public CustomerCreditTransactionRequest(final String user, final String unit, final String customer,
            final String action) {
        this.user = user;
        this.unit = unit;
        this.customer = customer;
    }

    public String getUser() {
        return this.user;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getCustomer() {
        return this.customer;
    }

}
