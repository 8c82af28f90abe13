package com.synovio.proxy.sap.cashback.data;

/**
 * Holds the item fields that CashbackSaleToJson copies into the "items" array of the outgoing
 * payload.
 */
public class CashbackSaleItem {
    private final String name;
    /**
     * Price is kept as text and never parsed here.
     */
    private final String price;
    private final int quantity;
    private final String sku;

    /**
     * name, price and sku are all Strings in that order. Swapping them still compiles.
     */
    public CashbackSaleItem(String name, String price, int quantity, String sku) {
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSKU() {
        return sku;
    }
}
