/*
 * Holds one payment row as XML through JAXB. With field access, each protected field is bound to
 * the upper-case element named in its XmlElement annotation, and propOrder fixes the order in
 * which those elements are written. The getters and setters only read and assign the fields, with
 * no validation, defaults or conversion. Instances are the entries of the T_PAGTO lists in both
 * the pre-sale request and the response.
 */
package com.synovio.proxy.sap.presale.consultation.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Because access is FIELD, JAXB reads and writes the fields directly and never calls the
 * accessors. Renaming a getter leaves the XML unchanged, but renaming a field means editing
 * propOrder too: every name listed there must match a field exactly, or building the JAXB context
 * fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZCSWSE1000_003", propOrder = {
    "numped",
    "codfil",
    "status",
    "condpgto",
    "codcon",
    "forma",
    "codeve",
    "numlan",
    "numprc",
    "dtvcto",
    "vallan",
    "codvendr",
    "ccins",
    "codcli",
    "vliof",
    "vljuros",
    "tipojuros",
    "nronc"
})
public class ConsultationPreSalePayment {

    @XmlElement(name = "NUMPED")
    protected String numped;
    @XmlElement(name = "CODFIL")
    protected String codfil;
    @XmlElement(name = "STATUS")
    protected String status;
    @XmlElement(name = "CONDPGTO")
    protected String condpgto;
    @XmlElement(name = "CODCON")
    protected String codcon;
    @XmlElement(name = "FORMA")
    protected String forma;
    @XmlElement(name = "CODEVE")
    protected String codeve;
    @XmlElement(name = "NUMLAN")
    protected String numlan;
    @XmlElement(name = "NUMPRC")
    protected String numprc;
    // DTVCTO stays a plain String, so whatever text the element carries is kept as is; no date
    // parsing or format check happens here.
    @XmlElement(name = "DTVCTO")
    protected String dtvcto;
    // VALLAN, VLIOF and VLJUROS are BigDecimal, so their decimal text is held exactly, with no
    // binary floating-point rounding; an absent element leaves the field null.
    @XmlElement(name = "VALLAN")
    protected BigDecimal vallan;
    @XmlElement(name = "CODVENDR")
    protected String codvendr;
    @XmlElement(name = "CCINS")
    protected String ccins;
    @XmlElement(name = "CODCLI")
    protected String codcli;
    @XmlElement(name = "VLIOF")
    protected BigDecimal vliof;
    @XmlElement(name = "VLJUROS")
    protected BigDecimal vljuros;
    @XmlElement(name = "TIPOJUROS")
    protected String tipojuros;
    @XmlElement(name = "NRONC")
    protected String nronc;

    // Accessor names are upper-case to mirror the element names, but under FIELD access they play
    // no part in the binding.
    public String getNUMPED() {
        return numped;
    }

    public void setNUMPED(String value) {
        this.numped = value;
    }

    public String getCODFIL() {
        return codfil;
    }

    public void setCODFIL(String value) {
        this.codfil = value;
    }

    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String value) {
        this.status = value;
    }

    public String getCONDPGTO() {
        return condpgto;
    }

    public void setCONDPGTO(String value) {
        this.condpgto = value;
    }

    public String getCODCON() {
        return codcon;
    }

    public void setCODCON(String value) {
        this.codcon = value;
    }

    public String getFORMA() {
        return forma;
    }

    public void setFORMA(String value) {
        this.forma = value;
    }

    public String getCODEVE() {
        return codeve;
    }

    public void setCODEVE(String value) {
        this.codeve = value;
    }

    public String getNUMLAN() {
        return numlan;
    }

    public void setNUMLAN(String value) {
        this.numlan = value;
    }

    public String getNUMPRC() {
        return numprc;
    }

    public void setNUMPRC(String value) {
        this.numprc = value;
    }

    public String getDTVCTO() {
        return dtvcto;
    }

    public void setDTVCTO(String value) {
        this.dtvcto = value;
    }

    public BigDecimal getVALLAN() {
        return vallan;
    }

    // Null is accepted; since the element is not nillable, JAXB simply omits a null field when
    // marshalling.
    public void setVALLAN(BigDecimal value) {
        this.vallan = value;
    }

    public String getCODVENDR() {
        return codvendr;
    }

    public void setCODVENDR(String value) {
        this.codvendr = value;
    }

    public String getCCINS() {
        return ccins;
    }

    public void setCCINS(String value) {
        this.ccins = value;
    }

    public String getCODCLI() {
        return codcli;
    }

    public void setCODCLI(String value) {
        this.codcli = value;
    }

    public BigDecimal getVLIOF() {
        return vliof;
    }

    public void setVLIOF(BigDecimal value) {
        this.vliof = value;
    }

    public BigDecimal getVLJUROS() {
        return vljuros;
    }

    public void setVLJUROS(BigDecimal value) {
        this.vljuros = value;
    }

    public String getTIPOJUROS() {
        return tipojuros;
    }

    public void setTIPOJUROS(String value) {
        this.tipojuros = value;
    }

    public String getNRONC() {
        return nronc;
    }

    // Assigns the reference as given, like every other setter here, with no trimming or length
    // check.
    public void setNRONC(String value) {
        this.nronc = value;
    }
}
