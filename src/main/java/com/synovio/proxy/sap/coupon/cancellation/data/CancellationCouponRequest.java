package com.synovio.proxy.sap.coupon.cancellation.data;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de ZAUTE025 complex type.
 *
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido nesta classe.
 *
 * <pre>
 * &lt;complexType name="ZAUTE025"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="NUMAUT" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="DTVEND" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="WERKS" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="CODPDV" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="NCUPOM" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="CCNUM" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZAUTE025", propOrder = {
        "numaut",
        "dtvend",
        "werks",
        "codpdv",
        "ncupom",
        "ccnum"
})
public class CancellationCouponRequest implements IStoreCodeRequest{

    // Field names differ from XML names; the propOrder above lists field names, not element names,
    // and must stay in schema order.
    @XmlElement(name = "NUMAUT")
    protected String numaut;
    @XmlElement(name = "DTVEND")
    protected String dtvend;
    @XmlElement(name = "WERKS")
    protected String werks;
    @XmlElement(name = "CODPDV")
    protected String codpdv;
    @XmlElement(name = "NCUPOM")
    protected String ncupom;
    @XmlElement(name = "CCNUM")
    protected String ccnum;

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
     * Obtém o valor da propriedade ccnum.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCCNUM() {
        return ccnum;
    }

    /**
     * Define o valor da propriedade ccnum.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCCNUM(String value) {
        this.ccnum = value;
    }
    // The shared store-code conversion reads WERKS as the incoming store code through this method.
    @Override
    public String getErpStoreCode() {
        return getWERKS();
    }

    // The converted code overwrites WERKS, so the original value is gone after conversion.
    @Override
    public void setConvertedStoreCode(String convertedStoreCode) {
        setWERKS(convertedStoreCode);
    }
}
