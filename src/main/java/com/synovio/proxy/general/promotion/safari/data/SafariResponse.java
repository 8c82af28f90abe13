/*
 * JAXB binding for one Mensagem element of a Safari reply, bound field by field: a Codigo integer,
 * then a valor string, in that order. The accessors are named after the element names rather than
 * the field names. Either value is null when its element is absent.
 */
package com.synovio.proxy.general.promotion.safari.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mensagem", propOrder = {"code", "value"})
public class SafariResponse {

    @XmlElement(name = "Codigo")
    protected Integer code;

    @XmlElement(name = "valor")
    protected String value;

    public Integer getCodigo() {
        return code;
    }

    public void setCodigo(Integer code) {
        this.code = code;
    }

    public String getValor() {
        return value;
    }

    public void setValor(String value) {
        this.value = value;
    }

}
