/*
 * Holds one exchange line as eight immutable strings. ExchangeItemsRepository fills it from a row
 * of RFAT_ITENS_TROCA_PDV, and ExchangeFinishRepository writes it back to that table, so no field
 * is parsed or validated here.
 */
package com.synovio.proxy.general.transaction.exchange.data;

public class ExchangeItem {

    private final String unitValue;
    private final String description;
    private final String quantity;
    private final String totalValue;
    private final String secCode;
    private final String priCode;
    private final String total;
    private final String used;

    /**
     * Argument order is pri, sec, description, quantity, total, total value, used, unit value,
     * which is the column order both repositories use. This differs from the field declaration
     * order, so match arguments by position against that list, not against the fields.
     */
    public ExchangeItem(final String priCode,
                        final String secCode,
                        final String description,
                        final String quantity,
                        final String total,
                        final String totalValue,
                        final String used,
                        final String unitValue) {
        this.priCode = priCode;
        this.secCode = secCode;
        this.description = description;
        this.quantity = quantity;
        this.total = total;
        this.totalValue = totalValue;
        this.used = used;
        this.unitValue = unitValue;
    }

    public String getPriCode() {
        return priCode;
    }

    public String getSecCode() {
        return secCode;
    }

    public String getDescription() {
        return description;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getUsed() {
        return used;
    }

    public String getUnitValue() {
        return unitValue;
    }
}
