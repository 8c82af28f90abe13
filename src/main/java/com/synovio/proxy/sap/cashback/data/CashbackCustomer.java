/*
 * Immutable customer record that CashbackSaleToJson writes into the customer object of the
 * outgoing sale JSON; JsonToCustomer builds it from a lookup response and fills absent fields with
 * empty strings.
 */
package com.synovio.proxy.sap.cashback.data;

public class CashbackCustomer {
    private final String firstName;
    private final String phone;
    private final String fullName;
    private final String email;
    /**
     * Customer identifier, sent as both the customer id and the document.
     */
    private final String document;

    public CashbackCustomer(String firstName, String phone,
        String fullName, String email, String document) {

        this.firstName = firstName;
        this.phone = phone;
        this.fullName = fullName;
        this.email = email;
        this.document = document;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getDocument() {
        return document;
    }
}
