package com.synovio.proxy.sap.presale.cancellation.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "ZCSWSF1002.Response")
public class CancellationPreSaleResponse
{

    // The whole result of the remote function is a single required text element.
    @XmlElement(name = "E_RETURN", required = true)
    protected String ereturn;

    /**
     * Obtiene el valor de la propiedad ereturn.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getERETURN()
    {
        return this.ereturn;
    }

    /**
     * Define el valor de la propiedad ereturn.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setERETURN(final String value)
    {
        this.ereturn = value;
    }

}
