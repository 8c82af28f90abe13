package com.synovio.proxy.general.diffusion.v2;

/**
 * Base of the v2 requests: a unit sent by the caller wins over the one looked up from the cashier.
 */
public class CommonRequest {
    private String unit;

    /**
     * An empty string counts as no unit, so the looked-up unit is used.
     */
    public boolean hasUnit() {
        return unit != null && !unit.isEmpty();
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
