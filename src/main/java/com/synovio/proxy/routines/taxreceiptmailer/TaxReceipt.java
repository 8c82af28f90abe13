/*
 * Carries one pending tax receipt to be mailed, with its fields as strings plus its items. All
 * fields are final and set only in the constructor. The mail content builder reads it through the
 * getters, and TaxReceiptMailer returns getIndex for each receipt it sends.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

import java.util.Collection;

public class TaxReceipt {

    /**
     * Identifier collected by TaxReceiptMailer.sendEmails after a successful send and reported
     * back through updateEmailPendents.
     */
    private final String index;
    private final String email;
    private final String cnpj;
    /**
     * Parsed with the pattern yyyy-MM-dd'T'HH:mm:ssX, so it must carry an offset such as Z or -03,
     * or building the mail fails.
     */
    private final String data_hora;
    private final String chave_acesso;
    private final String valor_total;
    private final String razao_social;
    /**
     * Stored as passed and not copied, so changes to the caller's collection show through
     * getItems.
     */
    private final Collection<TaxReceiptItem> itens;
    private final String discount;
    /**
     * May be null, in which case the mail shows the access key without a link.
     */
    private final String qrCode;

    public TaxReceipt(String index, String email, String cnpj, String data_hora, String chave_acesso, String valor_total, String razao_social, Collection<TaxReceiptItem> itens, String discount, String qrCode) {
        this.index = index;
        this.email = email;
        this.cnpj = cnpj;
        this.data_hora = data_hora;
        this.chave_acesso = chave_acesso;
        this.valor_total = valor_total;
        this.razao_social = razao_social;
        this.itens = itens;
        this.discount = discount;
        this.qrCode = qrCode;
    }

    public String getIndex() {
        return index;
    }

    public String getEmail() {
        return email;
    }

    public String getCNPJ() {
        return cnpj;
    }

    public String getDateTime() {
        return data_hora;
    }

    public String getAccessKey() {
        return chave_acesso;
    }

    public String getTotal() {
        return valor_total;
    }

    public String getCompany() {
        return razao_social;
    }

    public Collection<TaxReceiptItem> getItems() {
        return itens;
    }

    public String getDiscount() {
        return discount;
    }

    public String getQRCode() {
        return qrCode;
    }

}
