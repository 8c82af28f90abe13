package com.synovio.proxy.sap.coupon.cancellation.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de ZAUTE006 complex type.
 *
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido nesta classe.
 *
 * <pre>
 * &lt;complexType name="ZAUTE006"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="WERKS" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="DTVEND" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="HRVEND" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="CODPDV" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="NCUPOM" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="AUTORI" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="NUMAUT" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="CODMSG" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="DESMSG" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="VLSALD" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="NAME1" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="STCD2" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="IDCONV" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ACUMULATIVO" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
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
public class CancellationCouponResponse {

    // Each element maps to a field by the name in its annotation. Renaming a field also needs the
    // propOrder entry changed, or JAXB rejects the class.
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
    // VLSALD is the only numeric element; it is unmarshalled as BigDecimal, so scale from the
    // reply is kept and equality checks should use compareTo.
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

    /**
     * Obtém o valor da propriedade werks.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWERKS() {
        return werks;
    }

    /**
     * Define o valor da propriedade werks.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWERKS(String value) {
        this.werks = value;
    }

    /**
     * Obtém o valor da propriedade dtvend.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDTVEND() {
        return dtvend;
    }

    /**
     * Define o valor da propriedade dtvend.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDTVEND(String value) {
        this.dtvend = value;
    }

    /**
     * Obtém o valor da propriedade hrvend.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHRVEND() {
        return hrvend;
    }

    /**
     * Define o valor da propriedade hrvend.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHRVEND(String value) {
        this.hrvend = value;
    }

    /**
     * Obtém o valor da propriedade codpdv.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCODPDV() {
        return codpdv;
    }

    /**
     * Define o valor da propriedade codpdv.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCODPDV(String value) {
        this.codpdv = value;
    }

    /**
     * Obtém o valor da propriedade ncupom.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNCUPOM() {
        return ncupom;
    }

    /**
     * Define o valor da propriedade ncupom.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNCUPOM(String value) {
        this.ncupom = value;
    }

    /**
     * Obtém o valor da propriedade autori.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAUTORI() {
        return autori;
    }

    /**
     * Define o valor da propriedade autori.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAUTORI(String value) {
        this.autori = value;
    }

    /**
     * Obtém o valor da propriedade numaut.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNUMAUT() {
        return numaut;
    }

    /**
     * Define o valor da propriedade numaut.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNUMAUT(String value) {
        this.numaut = value;
    }

    /**
     * Obtém o valor da propriedade codmsg.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCODMSG() {
        return codmsg;
    }

    /**
     * Define o valor da propriedade codmsg.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCODMSG(String value) {
        this.codmsg = value;
    }

    /**
     * Obtém o valor da propriedade desmsg.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDESMSG() {
        return desmsg;
    }

    /**
     * Define o valor da propriedade desmsg.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDESMSG(String value) {
        this.desmsg = value;
    }

    /**
     * Obtém o valor da propriedade vlsald.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getVLSALD() {
        return vlsald;
    }

    /**
     * Define o valor da propriedade vlsald.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setVLSALD(BigDecimal value) {
        this.vlsald = value;
    }

    /**
     * Obtém o valor da propriedade name1.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNAME1() {
        return name1;
    }

    /**
     * Define o valor da propriedade name1.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNAME1(String value) {
        this.name1 = value;
    }

    /**
     * Obtém o valor da propriedade stcd2.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSTCD2() {
        return stcd2;
    }

    /**
     * Define o valor da propriedade stcd2.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSTCD2(String value) {
        this.stcd2 = value;
    }

    /**
     * Obtém o valor da propriedade idconv.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIDCONV() {
        return idconv;
    }

    /**
     * Define o valor da propriedade idconv.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIDCONV(String value) {
        this.idconv = value;
    }

    /**
     * Obtém o valor da propriedade acumulativo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getACUMULATIVO() {
        return acumulativo;
    }

    /**
     * Define o valor da propriedade acumulativo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setACUMULATIVO(String value) {
        this.acumulativo = value;
    }

}
