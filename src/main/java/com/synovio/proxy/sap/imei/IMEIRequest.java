/*
 * Carries the fields of one IMEI usage, which IMEIRepository reads to build its SQL parameters.
 * Store-code conversion reaches the object through the IStoreCodeRequest methods, which read and
 * overwrite the unit.
 */
package com.synovio.proxy.sap.imei;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

public class IMEIRequest implements IStoreCodeRequest {

    private static final String JSON = "{\"Validacao\": {\"codMaterial\": \"%s\", \"codIMEI\": \"%s\"}}";

    private String unit;
    private String cashier;
    private String coupon;
    private String date;
    private String imei;
    private String primaryCode;
    private String secondaryCode;
    private String materialCode;

    public IMEIRequest(String unit, String cashier, String coupon, String date, String imei, String primaryCode, String secondaryCode, String materialCode) {
        this.unit = unit;
        this.cashier = cashier;
        this.coupon = coupon;
        this.date = date;
        this.imei = imei;
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
        this.materialCode = materialCode;
    }

    public String getUnit() {
        return unit;
    }

    public String getCashier() {
        return cashier;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDate() {
        return date;
    }

    public String getIMEI() {
        return imei;
    }

    public String getPrimaryCode() {
        return primaryCode;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    @Override
    public String getErpStoreCode() {
        return unit;
    }

    /**
     * Overwrites unit, so after conversion both getUnit and the row written by
     * IMEIRepository.register carry the converted code instead of the ERP one.
     */
    @Override
    public void setConvertedStoreCode(String convertedStoreCode) {
        unit = convertedStoreCode;
    }

    /**
     * This is the only place materialCode is used. With material 100 and IMEI 35 it yields
     * {"Validacao": {"codMaterial": "100", "codIMEI": "35"}}, and a null field becomes the text
     * null inside the quotes.
     */
    public String toJson() {
        return String.format(JSON, materialCode, imei);
    }

}
