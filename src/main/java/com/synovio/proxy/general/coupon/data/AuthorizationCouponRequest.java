package com.synovio.proxy.general.coupon.data;

import java.math.BigDecimal;

/**
 * Authorization payload. Only WERKS, DTVEND, CCNUM, NCUPOM, CODPDV and VALORPAGAR are read by
 * CouponRepository; the other fields are carried but unused there.
 */
public class AuthorizationCouponRequest {

    protected String werks;
    /**
     * Expected as yyyyMMdd. CouponPolice.isValid and the AUTHORIZE insert both parse it with that
     * pattern.
     */
    protected String dtvend;
    protected String hrvend;
    protected String codpdv;
    /**
     * Joined after CCNUM to form the key of the usage row, so it must be the same value on
     * authorize and cancel.
     */
    protected String ncupom;
    /**
     * The coupon code, matched against tcom_codigo_uk. It is also the prefix of the usage-row key.
     */
    protected String ccnum;
    protected BigDecimal vlrcpr;
    protected String zsenha;
    protected String offlin;
    protected String parcela;
    protected String codsuperv;
    protected String nomesuperv;
    /**
     * Written to TCOM_DESCONTO in the usage row.
     */
    protected BigDecimal valorpagar;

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
     * Obtém o valor da propriedade hrvend.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHRVEND() {
        return hrvend;
    }

    /**
     * Define o valor da propriedade hrvend.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHRVEND(String value) {
        this.hrvend = value;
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

    /**
     * Obtém o valor da propriedade vlrcpr.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getVLRCPR() {
        return vlrcpr;
    }

    /**
     * Define o valor da propriedade vlrcpr.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setVLRCPR(BigDecimal value) {
        this.vlrcpr = value;
    }

    /**
     * Obtém o valor da propriedade zsenha.
     *
     * @return possible object is
     * {@link String }
     */
    public String getZSENHA() {
        return zsenha;
    }

    /**
     * Define o valor da propriedade zsenha.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setZSENHA(String value) {
        this.zsenha = value;
    }

    /**
     * Obtém o valor da propriedade offlin.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOFFLIN() {
        return offlin;
    }

    /**
     * Define o valor da propriedade offlin.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOFFLIN(String value) {
        this.offlin = value;
    }

    /**
     * Obtém o valor da propriedade parcela.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPARCELA() {
        return parcela;
    }

    /**
     * Define o valor da propriedade parcela.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPARCELA(String value) {
        this.parcela = value;
    }

    /**
     * Obtém o valor da propriedade codsuperv.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCODSUPERV() {
        return codsuperv;
    }

    /**
     * Define o valor da propriedade codsuperv.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCODSUPERV(String value) {
        this.codsuperv = value;
    }

    /**
     * Obtém o valor da propriedade nomesuperv.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNOMESUPERV() {
        return nomesuperv;
    }

    /**
     * Define o valor da propriedade nomesuperv.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNOMESUPERV(String value) {
        this.nomesuperv = value;
    }

    /**
     * Obtém o valor da propriedade valorpagar.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getVALORPAGAR() {
        return valorpagar;
    }

    /**
     * Define o valor da propriedade valorpagar.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setVALORPAGAR(BigDecimal value) {
        this.valorpagar = value;
    }

}
