/*
 * Holds one coupon row's dates, linked unit, status, quantity and usage count, and answers each
 * check that CouponRepository applies before authorizing a use.
 */
package com.synovio.proxy.general.coupon.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponPolice {

    private final Date startDate;
    private final Date endDate;
    private final String unit;
    private final String status;
    private final int availables;
    private final int inUsage;

    public CouponPolice(Date startDate,
                        Date endDate,
                        String unit,
                        String status,
                        int availables,
                        int inUsage
    ) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.unit = unit;
        this.status = status;
        this.availables = availables;
        this.inUsage = inUsage;
    }

    /**
     * Parses the sale date as yyyyMMdd at local midnight and requires it to lie between the start
     * and end dates inclusive. A date that cannot be parsed becomes epoch zero and is compared in
     * the same way.
     */
    public boolean isValid(String rawCouponDate) {
        Date couponDate;
        try {
            couponDate = new SimpleDateFormat("yyyyMMdd").parse(rawCouponDate);
        } catch (ParseException e) {
            couponDate = new Date(0);
        }
        return couponDate.getTime() >= startDate.getTime() && couponDate.getTime() <= endDate.getTime();
    }

    public boolean belongsUnit(String unit) {
        return unit.equals(this.unit);
    }

    public boolean isActive() {
        return "A".equals(status);
    }

    /**
     * A quantity of 5 with 4 uses passes; with 5 uses it fails.
     */
    public boolean hasAvailableCoupon() {
        return availables > inUsage;
    }
}
