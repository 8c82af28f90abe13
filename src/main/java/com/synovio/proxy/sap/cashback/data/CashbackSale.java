/*
 * Carries one sale's header values as strings plus its line items, which CashbackSaleToJson turns
 * into the JSON body. The header is fixed at construction, and the items are attached afterwards
 * through setItems.
 */
package com.synovio.proxy.sap.cashback.data;

import java.util.Collection;

public class CashbackSale {
    private final String id;
    private final String transactionId;
    private final String sequence;
    private final String datestamp;
    /**
     * Decimal amount text such as "12.34", converted to integer cents when serialized.
     */
    private final String total;
    private final String cpf;
    private Collection items;

    public CashbackSale(String id, String transactionId, String sequence,
        String datestamp, String total, String cpf) {

        this.id = id;
        this.transactionId = transactionId;
        this.sequence = sequence;
        this.datestamp = datestamp;
        this.total = total;
        this.cpf = cpf;
    }

    public String getId() {
        return id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getSequence() {
        return sequence;
    }

    public String getDatestamp() {
        return datestamp;
    }

    public String getTotal() {
        return total;
    }

    public String getCpf() {
        return cpf;
    }

    /**
     * Must be called with CashbackSaleItem elements before the sale is serialized, because
     * addItems iterates this collection directly.
     */
    public void setItems(Collection items) {
        this.items = items;
    }

    public Collection getItems() {
        return items;
    }
}
