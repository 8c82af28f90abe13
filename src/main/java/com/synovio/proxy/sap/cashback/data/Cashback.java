/*
 * Holds one cashback offer for a single SKU: a percentage and a validity window, all fixed when it
 * is constructed.
 */
package com.synovio.proxy.sap.cashback.data;

import java.util.Date;

public class Cashback {
    private final String sku;
    private final int percent;
    private final Date startValidity;
    private final Date endValidity;

    /**
     * Merges two cashbacks for one SKU. The percentages add, and the window widens to the earlier
     * start and the later end, so 5% over days 1–10 plus 3% over days 5–20 gives 8% over days
     * 1–20. The result keeps a's SKU.
     */
    public static Cashback sum(Cashback a, Cashback b) {
        Date startValidity =
            a.startValidity.before(b.startValidity) ? a.startValidity : b.startValidity;

        Date endValidity =
            a.endValidity.after(b.endValidity) ? a.endValidity : b.endValidity;

        return new Cashback(a.getSKU(), a.percent + b.percent, startValidity, endValidity);
    }

    public Cashback(String sku, int percent, Date startValidity, Date endValidity) {
        this.sku = sku;
        this.percent = percent;
        this.startValidity = startValidity;
        this.endValidity = endValidity;
    }

    public String getSKU() {
        return sku;
    }

    public int getPercent() {
        return percent;
    }

    public Date getStartValidity() {
        return startValidity;
    }

    public Date getEndValidity() {
        return endValidity;
    }
}
