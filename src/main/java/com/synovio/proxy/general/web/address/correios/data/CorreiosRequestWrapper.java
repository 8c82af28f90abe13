/*
 * JAXB-bound body of the consultaCEP request. FIELD access makes JAXB write the single cep element
 * straight from the field.
 */
package com.synovio.proxy.general.web.address.correios.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultaCEP", propOrder = "cep")
public class CorreiosRequestWrapper {

    protected String cep;

    public String getCep() {
        return cep;
    }

    public void setCep(String value) {
        this.cep = value;
    }
}
