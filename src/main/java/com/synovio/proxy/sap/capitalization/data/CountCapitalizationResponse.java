/*
 * Holds the result of the count query: the item quantity summed for one consumer in the current
 * month.
 */
package com.synovio.proxy.sap.capitalization.data;

public class CountCapitalizationResponse {
    private final int count;

    public CountCapitalizationResponse(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
