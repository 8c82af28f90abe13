/*
 * JAXB type ZAUTE005 holding the input of an authorization call. AuthorizationCouponRequestFactory
 * builds it from the incoming data and places it as ENTRADA in AuthorizationCouponRequestWrapper.
 * Field access maps each field straight to its upper-case element, and through IStoreCodeRequest
 * the WERKS value doubles as the store code that gets converted.
 */
package com.synovio.proxy.sap.coupon.authorization.data;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names fields, not elements, and fixes the order in which the elements are written;
 * each mapped field must appear here or JAXB fails to build the context for this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZAUTE005", propOrder = {
    "werks",
    "dtvend",
    "hrvend",
    "codpdv",
    "ncupom",
    "ccnum",
    "vlrcpr",
    "zsenha",
    "offlin",
    "parcela",
    "codsuperv",
    "nomesuperv",
    "valorpagar"
})
public class AuthorizationCouponRequest implements IStoreCodeRequest {

    // WERKS is the element that getErpStoreCode reads and setConvertedStoreCode overwrites.
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "DTVEND")
    protected String dtvend;
    @XmlElement(name = "HRVEND")
    protected String hrvend;
    @XmlElement(name = "CODPDV")
    protected String codpdv;
    @XmlElement(name = "NCUPOM")
    protected String ncupom;
    @XmlElement(name = "CCNUM")
    protected String ccnum;
    // VLRCPR and VALORPAGAR use BigDecimal, so a value such as 10.50 is written with its exact
    // digits and scale, with no binary floating-point rounding.
    @XmlElement(name = "VLRCPR")
    protected BigDecimal vlrcpr;
    @XmlElement(name = "ZSENHA")
    protected String zsenha;
    @XmlElement(name = "OFFLIN")
    protected String offlin;
    @XmlElement(name = "PARCELA")
    protected String parcela;
    @XmlElement(name = "CODSUPERV")
    protected String codsuperv;
    @XmlElement(name = "NOMESUPERV")
    protected String nomesuperv;
    @XmlElement(name = "VALORPAGAR")
    protected BigDecimal valorpagar;

    // Under FIELD access JAXB reads and writes the fields directly, so these upper-case accessors
    // serve Java callers only, and renaming one changes no XML element.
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

    public String getCCNUM() {
        return ccnum;
    }

    public void setCCNUM(String ccnum) {
        this.ccnum = ccnum;
    }

    public BigDecimal getVLRCPR() {
        return vlrcpr;
    }

    public void setVLRCPR(BigDecimal vlrcpr) {
        this.vlrcpr = vlrcpr;
    }

    public String getZSENHA() {
        return zsenha;
    }

    public void setZSENHA(String zsenha) {
        this.zsenha = zsenha;
    }

    public String getOFFLIN() {
        return offlin;
    }

    public void setOFFLIN(String offlin) {
        this.offlin = offlin;
    }

    public String getPARCELA() {
        return parcela;
    }

    public void setPARCELA(String parcela) {
        this.parcela = parcela;
    }

    public String getCODSUPERV() {
        return codsuperv;
    }

    public void setCODSUPERV(String codsuperv) {
        this.codsuperv = codsuperv;
    }

    public String getNOMESUPERV() {
        return nomesuperv;
    }

    public void setNOMESUPERV(String nomesuperv) {
        this.nomesuperv = nomesuperv;
    }

    public BigDecimal getVALORPAGAR() {
        return valorpagar;
    }

    public void setVALORPAGAR(BigDecimal valorpagar) {
        this.valorpagar = valorpagar;
    }

    // Reports the current WERKS as the ERP store code for IStoreCodeRequest callers.
    @Override
    public String getErpStoreCode() {
        return getWERKS();
    }

    // Overwrites WERKS in place; after conversion the value received is gone, and the converted
    // code is what gets marshalled to SAP.
    @Override
    public void setConvertedStoreCode(String convertedStoreCode) {
        setWERKS(convertedStoreCode);
    }

}
