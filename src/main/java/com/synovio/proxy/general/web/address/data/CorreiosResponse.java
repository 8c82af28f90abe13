/*
 * Address value made through create. Every field is fixed except ibge, which setIBGE can fill or
 * replace afterwards. Only uf and localidade are read back, the latter through getCidade.
 */
package com.synovio.proxy.general.web.address.data;

/**
 * Address answered by get_address, whatever provider found it.
 */
public class CorreiosResponse {

    /**
     * Not final, unlike the other fields, so setIBGE can set the code after creation.
     */
    private String ibge;
    private final String bairro;
    private final String cep;
    private final String localidade;
    private final String complemento;
    private final String logradouro;
    private final String uf;

    private CorreiosResponse(String ibge, String bairro, String cep, String localidade,
            String complemento, String logradouro, String uf) {
        this.ibge = ibge;
        this.bairro = bairro;
        this.cep = cep;
        this.localidade = localidade;
        this.complemento = complemento;
        this.logradouro = logradouro;
        this.uf = uf;
    }

    /**
     * Takes its arguments in the same order as the constructor. All seven are strings, so swapped
     * arguments still compile and callers must keep this order.
     */
    public static CorreiosResponse create(String ibge, String bairro, String cep, String localidade,
            String complemento, String logradouro, String uf) {
        return new CorreiosResponse(ibge, bairro, cep, localidade, complemento, logradouro, uf);
    }

    public String getUF() {
        return uf;
    }

    public String getCidade() {
        return localidade;
    }

    public void setIBGE(String ibge) {
        this.ibge = ibge;
    }
}
