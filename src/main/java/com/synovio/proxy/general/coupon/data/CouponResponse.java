/*
 * Carries a coupon lookup result back to callers. The repository fills the message code, message
 * text, discount value, coupon key and coupon type through the constructor, and every other field
 * stays null unless a setter is called. Both authorize and cancel return this object, and
 * authorize reads NUMAUT from it to link the usage row to its coupon.
 */
package com.synovio.proxy.general.coupon.data;

import java.math.BigDecimal;

public class CouponResponse {

    private String werks;
    private String dtvend;
    private String hrvend;
    private String codpdv;
    private String ncupom;
    private String autori;
    /**
     * Filled with the coupon's primary key from tcom_cupom_desconto_pk.
     */
    private String numaut;
    /**
     * The repository sets 200 on every response it returns.
     */
    private String codmsg;
    private String desmsg;
    /**
     * Taken from the coupon's tcom_desconto column as a BigDecimal.
     */
    private BigDecimal vlsald;
    private String name1;
    private String stcd2;
    private String idconv;
    private String acumulativo;
    private String tpsald;

    /**
     * Fields not listed here, such as werks, ncupom and autori, start as null.
     */
    public CouponResponse(
            String codmsg,
            String desmsg,
            BigDecimal vlsald,
            String numaut,
            String tpsald
    ) {
        this.codmsg = codmsg;
        this.desmsg = desmsg;
        this.vlsald = vlsald;
        this.numaut = numaut;
        this.tpsald = tpsald;
    }

    /**
     * No shown code sets werks, so this returns null unless a caller has set it.
     */
    public String getWERKS() {
        return werks;
    }

    public void setWERKS(String werks) {
        this.werks = werks;
    }

    public String getDTVEND() {
        return dtvend;
    }

    public void setDTVEND(String dtvend) {
        this.dtvend = dtvend;
    }

    public String getHRVEND() {
        return hrvend;
    }

    public void setHRVEND(String hrvend) {
        this.hrvend = hrvend;
    }

    public String getCODPDV() {
        return codpdv;
    }

    public void setCODPDV(String codpdv) {
        this.codpdv = codpdv;
    }

    public String getNCUPOM() {
        return ncupom;
    }

    public void setNCUPOM(String ncupom) {
        this.ncupom = ncupom;
    }

    public String getAUTORI() {
        return autori;
    }

    public void setAUTORI(String autori) {
        this.autori = autori;
    }

    public String getNUMAUT() {
        return numaut;
    }

    public void setNUMAUT(String numaut) {
        this.numaut = numaut;
    }

    public String getCODMSG() {
        return codmsg;
    }

    public void setCODMSG(String codmsg) {
        this.codmsg = codmsg;
    }

    public String getDESMSG() {
        return desmsg;
    }

    public void setDESMSG(String desmsg) {
        this.desmsg = desmsg;
    }

    public BigDecimal getVLSALD() {
        return vlsald;
    }

    public void setVLSALD(BigDecimal vlsald) {
        this.vlsald = vlsald;
    }

    public String getNAME1() {
        return name1;
    }

    public void setNAME1(String name1) {
        this.name1 = name1;
    }

    public String getSTCD2() {
        return stcd2;
    }

    public void setSTCD2(String stcd2) {
        this.stcd2 = stcd2;
    }

    public String getIDCONV() {
        return idconv;
    }

    public void setIDCONV(String idconv) {
        this.idconv = idconv;
    }

    public String getACUMULATIVO() {
        return acumulativo;
    }

    public void setACUMULATIVO(String acumulativo) {
        this.acumulativo = acumulativo;
    }

    /**
     * Holds the coupon's tcom_tipo value read by the repository.
     */
    public String getTPSALD() {
        return tpsald;
    }

    public void setTPSALD(String tpsald) {
        this.tpsald = tpsald;
    }
}
