package com.synovio.proxy.sap.coupon.cancellation.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido nesta classe.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ENTRADA" type="{urn:sap-com:document:sap:rfc:functions}ZAUTE025"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "ZAUT_RFC_010")
public class CancellationCouponRequestWrapper {

    // ENTRADA is required; marshalling a wrapper without it does not yield a valid ZAUT_RFC_010
    // request.
    @XmlElement(name = "ENTRADA", required = true)
    protected CancellationCouponRequest entrada;

    /**
     * Obtém o valor da propriedade entrada.
     * 
     * @return
     *     possible object is
     *     {@link CancellationCouponRequest }
     *     
     */
    public CancellationCouponRequest getENTRADA() {
        return entrada;
    }

    /**
     * Define o valor da propriedade entrada.
     * 
     * @param value
     *     allowed object is
     *     {@link CancellationCouponRequest }
     *     
     */
    public void setENTRADA(CancellationCouponRequest value) {
        this.entrada = value;
    }

}
