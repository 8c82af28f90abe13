/*
 * Receives the capitalization service's reply to an authorization call, bound by JAXB field access
 * to a root that wraps one RetServico. RetServico carries a required numeric response code, an
 * optional display message, an authorization number and complementary data, plus a versao
 * attribute. The authorize response formatter passes on only RetServico, so the root serves purely
 * as a wrapper.
 */
package com.synovio.proxy.sap.capitalization.data;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_AutorizacaoVendaServicoResponse", propOrder = {"retServico"})
public class AuthorizationCapitalizationResponse {
    @XmlElement(required = true, nillable = true)
    protected RetServico retServico;

    public RetServico getRetServico() {
        return retServico;
    }

    public void setRetServico(RetServico retServico) {
        this.retServico = retServico;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"codResp", "msgDisp", "numAutor", "dadosComp"})
    public static class RetServico {
        // Held as BigInteger, so an integer code of any length fits. The three following elements
        // are optional and stay null when absent from the reply.
        @XmlElement(required = true)
        protected BigInteger codResp;
        protected String msgDisp;
        protected String numAutor;
        protected String dadosComp;
        // This attribute is kept as a plain String, unlike the BigInteger versao on the request
        // types, so its text is stored unparsed.
        @XmlAttribute(name = "versao")
        protected String versao;

        public BigInteger getCodResp() {
            return codResp;
        }

        public void setCodResp(BigInteger codResp) {
            this.codResp = codResp;
        }

        public String getMsgDisp() {
            return msgDisp;
        }

        public void setMsgDisp(String msgDisp) {
            this.msgDisp = msgDisp;
        }

        public String getNumAutor() {
            return numAutor;
        }

        public void setNumAutor(String numAutor) {
            this.numAutor = numAutor;
        }

        public String getDadosComp() {
            return dadosComp;
        }

        public void setDadosComp(String dadosComp) {
            this.dadosComp = dadosComp;
        }

        public String getVersao() {
            return versao;
        }

        public void setVersao(String versao) {
            this.versao = versao;
        }
    }
}
