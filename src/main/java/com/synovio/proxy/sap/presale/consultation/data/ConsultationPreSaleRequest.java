/*
 * Builds the request whose root element is ZCSWSF1000. It carries six scalar input strings and
 * four wrapper elements, each holding a list of customer, item, payment or order rows. It also
 * implements IStoreCodeRequest: getErpStoreCode and setConvertedStoreCode both work on the
 * icodloja field, so shared code can read the store code and write a converted value back in
 * place.
 */
package com.synovio.proxy.sap.presale.consultation.data;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves the order of the child elements unspecified instead of binding them to
 * a fixed sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
})
@XmlRootElement(name = "ZCSWSF1000")
public class ConsultationPreSaleRequest implements IStoreCodeRequest {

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
    // The required flag shapes a generated schema but is not enforced by JAXB at runtime, so a
    // null I_VBELN or a null table is omitted rather than rejected.
    @XmlElement(name = "I_VBELN", required = true)
    protected String ivbeln;
    @XmlElement(name = "T_CLIENTE", required = true)
    protected ConsultationPreSaleRequest.TCLIENTE tcliente;
    @XmlElement(name = "T_ITEM", required = true)
    protected ConsultationPreSaleRequest.TITEM titem;
    @XmlElement(name = "T_PAGTO", required = true)
    protected ConsultationPreSaleRequest.TPAGTO tpagto;
    @XmlElement(name = "T_PEDIDO", required = true)
    protected ConsultationPreSaleRequest.TPEDIDO tpedido;

    public String getICODEMPRESA() {
        return icodempresa;
    }

    public void setICODEMPRESA(String value) {
        this.icodempresa = value;
    }

    public String getICODLOJA() {
        return icodloja;
    }

    public void setICODLOJA(String value) {
        this.icodloja = value;
    }

    public String getICODTIPOLOJA() {
        return icodtipoloja;
    }

    public void setICODTIPOLOJA(String value) {
        this.icodtipoloja = value;
    }

    public String getIDATAMOVTO() {
        return idatamovto;
    }

    public void setIDATAMOVTO(String value) {
        this.idatamovto = value;
    }

    public String getINUMTERMINAL() {
        return inumterminal;
    }

    public void setINUMTERMINAL(String value) {
        this.inumterminal = value;
    }

    public String getIVBELN() {
        return ivbeln;
    }

    public void setIVBELN(String value) {
        this.ivbeln = value;
    }

    public ConsultationPreSaleRequest.TCLIENTE getTCLIENTE() {
        return tcliente;
    }

    public void setTCLIENTE(ConsultationPreSaleRequest.TCLIENTE value) {
        this.tcliente = value;
    }

    public ConsultationPreSaleRequest.TITEM getTITEM() {
        return titem;
    }

    public void setTITEM(ConsultationPreSaleRequest.TITEM value) {
        this.titem = value;
    }

    public ConsultationPreSaleRequest.TPAGTO getTPAGTO() {
        return tpagto;
    }

    public void setTPAGTO(ConsultationPreSaleRequest.TPAGTO value) {
        this.tpagto = value;
    }

    public ConsultationPreSaleRequest.TPEDIDO getTPEDIDO() {
        return tpedido;
    }

    public void setTPEDIDO(ConsultationPreSaleRequest.TPEDIDO value) {
        this.tpedido = value;
    }

    // Returns the same field as getICODLOJA, so callers must read it before setConvertedStoreCode
    // runs if they need the unconverted value.
    @Override
    public String getErpStoreCode() {
        return icodloja;
    }

    // Overwrites icodloja in place. After this call the original store code is gone, and both
    // getErpStoreCode and getICODLOJA return the converted value.
    @Override
    public void setConvertedStoreCode(String convertedStoreCode) {
        this.icodloja = convertedStoreCode;
    }

    // The list field has no XmlElement annotation, so each row is written under the default
    // element name "item", taken from the field name.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class TCLIENTE {

        protected List<ConsultationPreSaleCustomer> item;

        // Creates the list on first access, so this never returns null. There is no setter, so
        // callers fill the table by adding to the live list returned here.
        public List<ConsultationPreSaleCustomer> getItem() {
            if (item == null) {
                item = new ArrayList<ConsultationPreSaleCustomer>();
            }
            return this.item;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class TITEM {

        protected List<ConsultationPreSaleItem> item;

        public List<ConsultationPreSaleItem> getItem() {
            if (item == null) {
                item = new ArrayList<ConsultationPreSaleItem>();
            }
            return this.item;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class TPAGTO {

        protected List<ConsultationPreSalePayment> item;

        public List<ConsultationPreSalePayment> getItem() {
            if (item == null) {
                item = new ArrayList<ConsultationPreSalePayment>();
            }
            return this.item;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class TPEDIDO {

        // Order rows are bound the same way as the other three tables, each as a repeated "item"
        // element.
        protected List<ConsultationPreSaleOrder> item;

        // Same lazy creation as the other wrappers: an empty list is stored and returned on first
        // call, and later calls return that same instance.
        public List<ConsultationPreSaleOrder> getItem() {
            if (item == null) {
                item = new ArrayList<ConsultationPreSaleOrder>();
            }
            return this.item;
        }

    }
}
