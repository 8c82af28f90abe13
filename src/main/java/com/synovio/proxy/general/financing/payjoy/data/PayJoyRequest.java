/*
 * Immutable holder for one voucher request: voucher id (appid), unit, cashier, order, date, user,
 * cpf, imei and item amount, all set once in the constructor and only read afterwards through
 * getters. The authorize flow treats cpf as optional but requires imei to match the remote
 * voucher.
 */
package com.synovio.proxy.general.financing.payjoy.data;

public class PayJoyRequest {

    private final String appid;

    private final String unit;

    private final String cashier;

    private final String order;

    private final String date;

    private final String user;

    private final String cpf;

    private final String imei;

    /**
     * Primitive, so it can never be null; getAmount boxes it into a Float for callers.
     */
    private final float amount;

    public PayJoyRequest(String appid,
                         String unit,
                         String cashier,
                         String order,
                         String date,
                         String user,
                         String cpf,
                         String imei,
                         float amount) {
     this.appid = appid;
     this.unit = unit;
     this.cashier = cashier;
     this.order = order;
     this.date = date;
     this.user = user;
     this.cpf = cpf;
     this.imei = imei;
     this.amount = amount;
    }

    /**
     * The appid is both the voucher key checked in the local repository and the id sent to the
     * remote voucher service.
     */
    public String getAppid() {
        return appid;
    }

    public String getUnit() {
        return unit;
    }

    public String getCashier() {
        return cashier;
    }

    public String getOrder() {
        return order;
    }

    public String getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }

    public String getCpf() {
        return cpf;
    }

    public String getImei() {
        return imei;
    }

    public Float getAmount() {
        return amount;
    }
}
