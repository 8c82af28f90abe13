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
 *         &lt;element name="RETORNO" type="{urn:sap-com:document:sap:rfc:functions}ZAUTE006"/&gt;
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
@XmlRootElement(name = "ZAUT_RFC_010.Response")
public class CancellationCouponResponseWrapper {

    // RETORNO is required and carries the whole result; the formatter reads only this element.
    @XmlElement(name = "RETORNO", required = true)
    protected CancellationCouponResponse retorno;

    /**
     * Obtém o valor da propriedade retorno.
     * 
     * @return
     *     possible object is
     *     {@link CancellationCouponResponse }
     *     
     */
    public CancellationCouponResponse getRETORNO() {
        return retorno;
    }

    /**
     * Define o valor da propriedade retorno.
     * 
     * @param value
     *     allowed object is
     *     {@link CancellationCouponResponse }
     *     
     */
    public void setRETORNO(CancellationCouponResponse value) {
        this.retorno = value;
    }

}
