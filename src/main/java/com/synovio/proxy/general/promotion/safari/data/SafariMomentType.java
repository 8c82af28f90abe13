/*
 * Lists the two moment values sent with an identify call, which JAXB marshals as the strings
 * InicioCompra and FinalCompra in the data contract namespace given on the type. fromValue maps
 * such a string back to its constant. It matches case-sensitively and throws
 * IllegalArgumentException, with the input as message, for any other string, including null.
 */
package com.synovio.proxy.general.promotion.safari.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TipoMomento.Operacao", namespace = "http://schemas.datacontract.org/2004/07/Agente.Safari365.WebService.Cliente.FelliniPaneteria")
@XmlEnum
public enum SafariMomentType {

    @XmlEnumValue("InicioCompra")
    INICIO_COMPRA("InicioCompra"),
    @XmlEnumValue("FinalCompra")
    FINAL_COMPRA("FinalCompra");

    private final String value;

    SafariMomentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static SafariMomentType fromValue(String v) {
        for (SafariMomentType c: SafariMomentType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
