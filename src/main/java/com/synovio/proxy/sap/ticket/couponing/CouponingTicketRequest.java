/*
 * Request for a couponing ticket whose fields default to zero or empty strings and whose store
 * code can be replaced through IStoreCodeRequest.
 */
package com.synovio.proxy.sap.ticket.couponing;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

public class CouponingTicketRequest implements IStoreCodeRequest {

    private int caixa = 0;
    private int unidade = 0;
    private int campanha = 0;
    private int coo = 0;
    private String data = "";
    private String cpf = "";
    private float valor = 0.0F;

    public CouponingTicketRequest() {}

    public int getCaixa() {
        return caixa;
    }

    public int getUnidade() {
        return unidade;
    }

    public int getCampanha() {
        return campanha;
    }

    public int getCoo() {
        return coo;
    }

    public String getData() {
        return data;
    }

    public String getCpf() {
        return cpf;
    }

    public float getValor() {
        return valor;
    }

    @Override
    public String getErpStoreCode() {
        // Exposes the unit as the ERP store code, so unit 42 gives "42".
        return String.valueOf(unidade);
    }

    @Override
    public void setConvertedStoreCode(String convertedStoreCode) {
        // The converted code replaces the unit and must parse as an int: "0105" becomes 105, and a
        // non-numeric value throws NumberFormatException.
        this.unidade = Integer.parseInt(convertedStoreCode);
    }
}
