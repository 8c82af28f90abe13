/*
 * Receives the reply to a finalization call: a root wrapping one RetServicoBaixa, whose only
 * element is a required integer response code, alongside a versao attribute. The finalize response
 * formatter uses RetServicoBaixa alone.
 */
package com.synovio.proxy.sap.capitalization.data;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_BaixaVendaServicoResponse", propOrder = {"retServicoBaixa"})
public class FinalizationCapitalizationResponse {
    @XmlElement(required = true, nillable = true)
    protected RetServicoBaixa retServicoBaixa;

    public RetServicoBaixa getRetServicoBaixa() {
        return retServicoBaixa;
    }

    public void setRetServicoBaixa(RetServicoBaixa retServicoBaixa) {
        this.retServicoBaixa = retServicoBaixa;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"codResp"})
    public static class RetServicoBaixa {
        // The reply's single element; as a BigInteger it holds a code of any length.
        @XmlElement(required = true)
        protected BigInteger codResp;
        // versao is typed BigDecimal here, so a fractional value such as 1.5 parses. The
        // finalization request uses BigInteger for versao, and the authorization response uses a
        // String.
        @XmlAttribute(name = "versao")
        protected BigDecimal versao;

        public BigInteger getCodResp() {
            return codResp;
        }

        public void setCodResp(BigInteger codResp) {
            this.codResp = codResp;
        }

        public BigDecimal getVersao() {
            return versao;
        }

        public void setVersao(BigDecimal versao) {
            this.versao = versao;
        }
    }
}
