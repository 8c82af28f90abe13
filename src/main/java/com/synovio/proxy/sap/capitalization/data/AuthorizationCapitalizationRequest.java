/*
 * Holds the authorization request sent to the capitalization service, bound to XML by JAXB field
 * access as a three-level tree. The root wraps a Servico, which wraps a single Venda holding the
 * sale's fields and a list of DadosColetados entries. Callers build it bottom up: they fill a
 * Venda, attach its collected data, then wrap it in Servico and the root. Venda also implements
 * IStoreCodeRequest, so a store-code converter can read and replace codLoja on the same object
 * before the tree is sent. Except for versao, indicVendaAvulsa and the nested objects, every value
 * is a String, so no format checking happens here.
 */
package com.synovio.proxy.sap.capitalization.data;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the protected fields directly, so the getters and setters play no
 * part in the XML shape; the named type and propOrder fix the single child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_AutorizacaoVendaServico", propOrder = {"servico"})
public class AuthorizationCapitalizationRequest {
    // Marked nillable, so a null servico is written as an element flagged xsi:nil rather than
    // dropped.
    @XmlElement(required = true, nillable = true)
    protected Servico servico;

    // Stores the Servico as given; a null argument leads to the nil element described above.
    public AuthorizationCapitalizationRequest(Servico servico) {
        this.servico = servico;
    }

    public Servico getServico() {
        return servico;
    }

    public void setServico(Servico servico) {
        this.servico = servico;
    }

    // The empty XmlType name makes this an anonymous type nested inside the root's element, not a
    // separately named schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"venda"})
    public static class Servico {
        @XmlElement(required = true, nillable = true)
        protected Venda venda;
        // Written as a versao attribute on the servico element. The request factory in this
        // package never sets it, so it stays null and JAXB leaves the attribute out.
        @XmlAttribute(name = "versao")
        protected BigInteger versao;

        // Wraps exactly one Venda; venda is the only child element, and versao travels separately
        // as an attribute.
        public Servico(Venda venda) {
            this.venda = venda;
        }

        public Venda getVenda() {
            return venda;
        }

        public void setVenda(Venda venda) {
            this.venda = venda;
        }

        public BigInteger getVersao() {
            return versao;
        }

        public void setVersao(BigInteger versao) {
            this.versao = versao;
        }

        // propOrder fixes the XML child order to this sequence. A new field must also be named
        // here, or JAXB rejects the class when it builds its context.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"dtMov", "codServ", "valServ", "codVendedor", "codLoja", "dtVenda", "numPDV", "numCOO", "codProd", "numSeqItem", "indicVendaAvulsa", "valProduto", "valDescProduto", "dadosColetados"})
        public static class Venda implements IStoreCodeRequest {
            // dtMov, codServ and valServ are the only scalar fields marked required. The
            // unannotated ones are simply omitted from the XML when null.
            @XmlElement(required = true)
            protected String dtMov;
            @XmlElement(required = true)
            protected String codServ;
            @XmlElement(required = true)
            protected String valServ;
            protected String codVendedor;
            protected String codLoja;
            protected String dtVenda;
            protected String numPDV;
            protected String numCOO;
            protected String codProd;
            protected String numSeqItem;
            // A boxed Short, so it can be null and then absent. The request factory fills it via
            // Gson's getAsShort.
            protected Short indicVendaAvulsa;
            protected String valProduto;
            protected String valDescProduto;
            // Each list entry becomes its own repeated dadosColetados element, in list order.
            @XmlElement(required = true, nillable = true)
            protected List<DadosColetados> dadosColetados;

            public String getDtMov() {
                return dtMov;
            }

            public void setDtMov(String dtMov) {
                this.dtMov = dtMov;
            }

            public String getCodServ() {
                return codServ;
            }

            public void setCodServ(String codServ) {
                this.codServ = codServ;
            }

            public String getValServ() {
                return valServ;
            }

            public void setValServ(String valServ) {
                this.valServ = valServ;
            }

            public String getCodVendedor() {
                return codVendedor;
            }

            public void setCodVendedor(String codVendedor) {
                this.codVendedor = codVendedor;
            }

            public String getCodLoja() {
                return codLoja;
            }

            public void setCodLoja(String codLoja) {
                this.codLoja = codLoja;
            }

            public String getDtVenda() {
                return dtVenda;
            }

            public void setDtVenda(String dtVenda) {
                this.dtVenda = dtVenda;
            }

            public String getNumPDV() {
                return numPDV;
            }

            public void setNumPDV(String numPDV) {
                this.numPDV = numPDV;
            }

            public String getNumCOO() {
                return numCOO;
            }

            public void setNumCOO(String numCOO) {
                this.numCOO = numCOO;
            }

            public String getCodProd() {
                return codProd;
            }

            public void setCodProd(String codProd) {
                this.codProd = codProd;
            }

            public String getNumSeqItem() {
                return numSeqItem;
            }

            public void setNumSeqItem(String numSeqItem) {
                this.numSeqItem = numSeqItem;
            }

            public Short getIndicVendaAvulsa() {
                return indicVendaAvulsa;
            }

            public void setIndicVendaAvulsa(Short indicVendaAvulsa) {
                this.indicVendaAvulsa = indicVendaAvulsa;
            }

            public String getValProduto() {
                return valProduto;
            }

            public void setValProduto(String valProduto) {
                this.valProduto = valProduto;
            }

            public String getValDescProduto() {
                return valDescProduto;
            }

            public void setValDescProduto(String valDescProduto) {
                this.valDescProduto = valDescProduto;
            }

            // On first access with no list set, creates and stores an empty one, so this never
            // returns null. Callers can add to the returned list and the changes stay in this
            // Venda.
            public List<DadosColetados> getDadosColetados() {
                if (dadosColetados == null) {
                    dadosColetados = new ArrayList<>();
                }

                return dadosColetados;
            }

            // Replaces the whole list reference. The request factory uses this to attach the ten
            // entries it builds apart from the Venda.
            public void setDadosColetados(List<DadosColetados> dadosColetados) {
                this.dadosColetados = dadosColetados;
            }

            // Together with setConvertedStoreCode, exposes codLoja through the IStoreCodeRequest
            // contract. Before conversion this is the value parsed from the incoming request.
            @Override
            public String getErpStoreCode() {
                return codLoja;
            }

            // Overwrites codLoja in place, so after conversion the original code is no longer held
            // and the converted one is what gets serialized.
            @Override
            public void setConvertedStoreCode(String convertedStoreCode) {
                this.codLoja = convertedStoreCode;
            }

            // Pairs a position label nItem with one collected value; the request factory numbers
            // them "1" to "10".
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"nItem", "dadoColetado"})
            public static class DadosColetados {
                // Both required and nillable, so the element is always emitted, as nil when the
                // value is null.
                @XmlElement(required = true, nillable = true)
                protected String nItem;
                @XmlElement(required = true)
                protected String dadoColetado;

                // Sets both fields at once; the request factory builds every entry through this
                // constructor.
                public DadosColetados(String nItem, String dadoColetado) {
                    this.nItem = nItem;
                    this.dadoColetado = dadoColetado;
                }

                public String getNItem() {
                    return nItem;
                }

                public void setNItem(String nItem) {
                    this.nItem = nItem;
                }

                public String getDadoColetado() {
                    return dadoColetado;
                }

                public void setDadoColetado(String dadoColetado) {
                    this.dadoColetado = dadoColetado;
                }
            }
        }
    }
}
