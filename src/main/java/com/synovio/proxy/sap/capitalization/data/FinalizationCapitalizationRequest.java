/*
 * Holds the finalization request for a capitalization sale, bound by JAXB field access as a root
 * wrapping one ServicoBaixa. ServicoBaixa carries the movement date, the service code, an
 * authorization number and a situation code, all required, plus an optional versao attribute. The
 * finalize request factory fills the four elements from JSON and leaves versao unset.
 */
package com.synovio.proxy.sap.capitalization.data;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The single child servicoBaixa is nillable, so a null value is written as a nil element rather
 * than omitted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_BaixaVendaServico", propOrder = {"servicoBaixa"})
public class FinalizationCapitalizationRequest {
    @XmlElement(required = true, nillable = true)
    protected ServicoBaixa servicoBaixa;

    public FinalizationCapitalizationRequest(ServicoBaixa servicoBaixa) {
        this.servicoBaixa = servicoBaixa;
    }

    public ServicoBaixa getServicoBaixa() {
        return servicoBaixa;
    }

    public void setServicoBaixa(ServicoBaixa servicoBaixa) {
        this.servicoBaixa = servicoBaixa;
    }

    // All four elements are required and serialized in this order. numAutor bears the same element
    // name the authorization response returns in RetServico.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"dtMov", "codServ", "numAutor", "codSit"})
    public static class ServicoBaixa {
        @XmlElement(required = true)
        protected String dtMov;
        // codServ is a BigInteger here, whereas the authorization Venda holds codServ as a String.
        // The finalize factory parses it with getAsBigInteger.
        @XmlElement(required = true)
        protected BigInteger codServ;
        @XmlElement(required = true)
        protected String numAutor;
        @XmlElement(required = true)
        protected BigInteger codSit;
        // Left null by the finalize request factory, so JAXB omits the attribute when marshalling.
        @XmlAttribute(name = "versao")
        protected BigInteger versao;

        public String getDtMov() {
            return dtMov;
        }

        public void setDtMov(String dtMov) {
            this.dtMov = dtMov;
        }

        public BigInteger getCodServ() {
            return codServ;
        }

        public void setCodServ(BigInteger codServ) {
            this.codServ = codServ;
        }

        public String getNumAutor() {
            return numAutor;
        }

        public void setNumAutor(String numAutor) {
            this.numAutor = numAutor;
        }

        public BigInteger getCodSit() {
            return codSit;
        }

        public void setCodSit(BigInteger codSit) {
            this.codSit = codSit;
        }

        public BigInteger getVersao() {
            return versao;
        }

        public void setVersao(BigInteger versao) {
            this.versao = versao;
        }
    }
}
