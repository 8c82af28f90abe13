/*
 * JAXB-bound body of the consultaCEP response, holding one CorreiosResponse.
 */
package com.synovio.proxy.general.web.address.correios.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaCEPResponse", propOrder = "enderecoERP")
public class CorreiosResponseWrapper {

    /**
     * The XML element is named return, which is a Java keyword, so the field has another name and
     * getReturn and setReturn expose it.
     */
    @XmlElement(name = "return")
    protected CorreiosResponse enderecoERP;

    public CorreiosResponse getReturn() {
        return enderecoERP;
    }

    public void setReturn(CorreiosResponse value) {
        this.enderecoERP = value;
    }
}
