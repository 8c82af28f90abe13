package com.synovio.proxy.general.coupon.data;

/**
 * Cancellation payload. NUMAUT and CODPDV are not read by CouponRepository; the row to delete is
 * located only by CCNUM + NCUPOM.
 */
public class CancellationCouponRequest {

    protected String numaut;
    /**
     * yyyymmdd date. CONSULT requires it to fall within the coupon's validity period, or the
     * cancel is rejected.
     */
    protected String dtvend;
    protected String werks;
    protected String codpdv;
    protected String ncupom;
    protected String ccnum;

    /**
     * Obtém o valor da propriedade numaut.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNUMAUT() {
        return numaut;
    }

    /**
     * Define o valor da propriedade numaut.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNUMAUT(String value) {
        this.numaut = value;
    }

    /**
     * Obtém o valor da propriedade dtvend.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDTVEND() {
        return dtvend;
    }

    /**
     * Define o valor da propriedade dtvend.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDTVEND(String value) {
        this.dtvend = value;
    }

    /**
     * Obtém o valor da propriedade werks.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWERKS() {
        return werks;
    }

    /**
     * Define o valor da propriedade werks.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWERKS(String value) {
        this.werks = value;
    }

    /**
     * Obtém o valor da propriedade codpdv.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCODPDV() {
        return codpdv;
    }

    /**
     * Define o valor da propriedade codpdv.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCODPDV(String value) {
        this.codpdv = value;
    }

    /**
     * Obtém o valor da propriedade ncupom.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNCUPOM() {
        return ncupom;
    }

    /**
     * Define o valor da propriedade ncupom.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNCUPOM(String value) {
        this.ncupom = value;
    }

    /**
     * Obtém o valor da propriedade ccnum.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCCNUM() {
        return ccnum;
    }

    /**
     * Define o valor da propriedade ccnum.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCCNUM(String value) {
        this.ccnum = value;
    }

}
