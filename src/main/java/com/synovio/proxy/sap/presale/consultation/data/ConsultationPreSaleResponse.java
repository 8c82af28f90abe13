/*
 * Maps the element named ZCSWSF1000.Response: two result strings plus the same four tables as the
 * request. The nested wrapper classes here are separate types from the request's, so a request
 * wrapper object cannot be set here directly, but the row types inside them are shared. Individual
 * customer, item, payment and order rows can therefore be moved between request and response
 * lists.
 */
package com.synovio.proxy.sap.presale.consultation.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
})
@XmlRootElement(name = "ZCSWSF1000.Response")
public class ConsultationPreSaleResponse {

    // E_MESSAGE and E_RETURN are kept as plain strings; nothing here interprets or checks their
    // content.
    @XmlElement(name = "E_MESSAGE", required = true)
    protected String emessage;
    @XmlElement(name = "E_RETURN", required = true)
    protected String ereturn;
    // These wrapper fields stay null if the element was absent from the XML, so callers should
    // check the wrapper for null before calling getItem on it.
    @XmlElement(name = "T_CLIENTE", required = true)
    protected ConsultationPreSaleResponse.TCLIENTE tcliente;
    @XmlElement(name = "T_ITEM", required = true)
    protected ConsultationPreSaleResponse.TITEM titem;
    @XmlElement(name = "T_PAGTO", required = true)
    protected ConsultationPreSaleResponse.TPAGTO tpagto;
    @XmlElement(name = "T_PEDIDO", required = true)
    protected ConsultationPreSaleResponse.TPEDIDO tpedido;

    public String getEMESSAGE() {
        return emessage;
    }

    public void setEMESSAGE(String value) {
        this.emessage = value;
    }

    public String getERETURN() {
        return ereturn;
    }

    public void setERETURN(String value) {
        this.ereturn = value;
    }

    public ConsultationPreSaleResponse.TCLIENTE getTCLIENTE() {
        return tcliente;
    }

    public void setTCLIENTE(ConsultationPreSaleResponse.TCLIENTE value) {
        this.tcliente = value;
    }

    public ConsultationPreSaleResponse.TITEM getTITEM() {
        return titem;
    }

    public void setTITEM(ConsultationPreSaleResponse.TITEM value) {
        this.titem = value;
    }

    public ConsultationPreSaleResponse.TPAGTO getTPAGTO() {
        return tpagto;
    }

    public void setTPAGTO(ConsultationPreSaleResponse.TPAGTO value) {
        this.tpagto = value;
    }

    public ConsultationPreSaleResponse.TPEDIDO getTPEDIDO() {
        return tpedido;
    }

    public void setTPEDIDO(ConsultationPreSaleResponse.TPEDIDO value) {
        this.tpedido = value;
    }

    // Same shape as the request's TCLIENTE but a distinct type, with rows bound as repeated "item"
    // elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class TCLIENTE {

        protected List<ConsultationPreSaleCustomer> item;

        // Lazily creates and keeps an empty list, so a present but empty T_CLIENTE element still
        // yields a non-null, empty list.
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

        // Returns the live payment list; adding to it or removing from it changes what gets
        // marshalled.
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

        protected List<ConsultationPreSaleOrder> item;

        // Same lazy creation for order rows: a new ArrayList is stored on first call and that same
        // instance is returned on every later call.
        public List<ConsultationPreSaleOrder> getItem() {
            if (item == null) {
                item = new ArrayList<ConsultationPreSaleOrder>();
            }
            return this.item;
        }

    }
}
