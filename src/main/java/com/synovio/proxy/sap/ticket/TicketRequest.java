/*
 * Request carrying unit, cashier and type. unidade and caixa stay 0 when not filled in, and tipo
 * is the only field with a setter.
 */
package com.synovio.proxy.sap.ticket;

public class TicketRequest {

    private int unidade = 0;
    private int caixa = 0;
    private String tipo;

    public TicketRequest() {}

    public int getUnidade() {
        return unidade;
    }

    public int getCaixa() {
        return caixa;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
