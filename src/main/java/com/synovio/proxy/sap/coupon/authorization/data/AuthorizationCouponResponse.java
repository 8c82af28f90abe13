/*
 * JAXB type ZAUTE006 holding the result of an authorization call. It arrives under RETORNO in
 * AuthorizationCouponResponseWrapper, and AuthorizationCouponResponseFormatter passes it to the
 * base success formatting. Its first five elements share names with the request's WERKS, DTVEND,
 * HRVEND, CODPDV and NCUPOM.
 */
package com.synovio.proxy.sap.coupon.authorization.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the fields in the order their elements are written; each mapped field must be
 * listed or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZAUTE006", propOrder = {
    "werks",
    "dtvend",
    "hrvend",
    "codpdv",
    "ncupom",
    "autori",
    "numaut",
    "codmsg",
    "desmsg",
    "vlsald",
    "name1",
    "stcd2",
    "idconv",
    "acumulativo"
})
public class AuthorizationCouponResponse {

    // With FIELD access, an element missing from the reply leaves its field null, so callers get
    // null from the matching getter rather than an empty string.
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
    @XmlElement(name = "AUTORI")
    protected String autori;
    @XmlElement(name = "NUMAUT")
    protected String numaut;
    @XmlElement(name = "CODMSG")
    protected String codmsg;
    @XmlElement(name = "DESMSG")
    protected String desmsg;
    // VLSALD is the only numeric element; BigDecimal keeps the digits and scale of the XML value
    // exactly as received.
    @XmlElement(name = "VLSALD")
    protected BigDecimal vlsald;
    @XmlElement(name = "NAME1")
    protected String name1;
    @XmlElement(name = "STCD2")
    protected String stcd2;
    @XmlElement(name = "IDCONV")
    protected String idconv;
    @XmlElement(name = "ACUMULATIVO")
    protected String acumulativo;

    // JAXB fills the fields directly during unmarshalling, so these accessors are never called by
    // it; they serve Java callers such as the formatter path.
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

}
