package com.synovio.proxy.sap.presale.cancellation.data;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves element order free, so fields can be read and written in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "ZCSWSF1002")
public class CancellationPreSaleRequest
    implements IStoreCodeRequest
{

    @XmlElement(name = "I_CODEMPRESA")
    protected String icodempresa;

    @XmlElement(name = "I_CODLOJA")
    protected String icodloja;

    @XmlElement(name = "I_CODTIPOLOJA")
    protected String icodtipoloja;

    @XmlElement(name = "I_DATAMOVTO")
    protected String idatamovto;

    @XmlElement(name = "I_NUMTERMINAL")
    protected String inumterminal;

    // Only the sales document number is marked required; the other elements may be left out.
    @XmlElement(name = "I_VBELN", required = true)
    protected String ivbeln;

    /**
     * Obtiene el valor de la propiedad icodempresa.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getICODEMPRESA()
    {
        return this.icodempresa;
    }

    /**
     * Define el valor de la propiedad icodempresa.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setICODEMPRESA(final String value)
    {
        this.icodempresa = value;
    }

    /**
     * Obtiene el valor de la propiedad icodloja.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getICODLOJA()
    {
        return this.icodloja;
    }

    /**
     * Define el valor de la propiedad icodloja.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setICODLOJA(final String value)
    {
        this.icodloja = value;
    }

    /**
     * Obtiene el valor de la propiedad icodtipoloja.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getICODTIPOLOJA()
    {
        return this.icodtipoloja;
    }

    /**
     * Define el valor de la propiedad icodtipoloja.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setICODTIPOLOJA(final String value)
    {
        this.icodtipoloja = value;
    }

    /**
     * Obtiene el valor de la propiedad idatamovto.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getIDATAMOVTO()
    {
        return this.idatamovto;
    }

    /**
     * Define el valor de la propiedad idatamovto.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setIDATAMOVTO(final String value)
    {
        this.idatamovto = value;
    }

    /**
     * Obtiene el valor de la propiedad inumterminal.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getINUMTERMINAL()
    {
        return this.inumterminal;
    }

    /**
     * Define el valor de la propiedad inumterminal.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setINUMTERMINAL(final String value)
    {
        this.inumterminal = value;
    }

    /**
     * Obtiene el valor de la propiedad ivbeln.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getIVBELN()
    {
        return this.ivbeln;
    }

    /**
     * Define el valor de la propiedad ivbeln.
     *
     * @param value allowed object is
     *            {@link String }
     *
     */
    public void setIVBELN(final String value)
    {
        this.ivbeln = value;
    }

    // The store code given by the caller is read from I_CODLOJA.
    @Override
    public String getErpStoreCode()
    {
        return this.icodloja;
    }

    // The converted code overwrites I_CODLOJA in place, so after conversion the original ERP code
    // is no longer held by the request.
    @Override
    public void setConvertedStoreCode(final String convertedStoreCode)
    {
        this.icodloja = convertedStoreCode;

    }

}
