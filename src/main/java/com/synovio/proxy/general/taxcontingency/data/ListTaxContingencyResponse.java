/*
 * One row of the contingency listing, with public final fields set once by the constructor. Every
 * value is the string form of its column, so itens, pagamentos and xmls are counts as text, e.g.
 * "0" for a note without payments.
 */
package com.synovio.proxy.general.taxcontingency.data;

public class ListTaxContingencyResponse {

    public final String id;

    public final String movimento;

    public final String coo;

    public final String cnf;

    public final String nnf;

    public final String cuf;

    public final String serie;

    public final String mod;

    public final String vnf;

    public final String itens;

    public final String pagamentos;

    public final String xmls;

    /**
     * All arguments are positional strings, so swapping two compiles silently; the repository
     * passes them in field order.
     */
    public ListTaxContingencyResponse(final String id, final String movimento, final String coo, final String cnf, final String nnf, final String cuf, final String serie, final String mod, final String vnf, final String itens, final String pagamentos, String xmls) {
        this.id = id;
        this.movimento = movimento;
        this.coo = coo;
        this.cnf = cnf;
        this.nnf = nnf;
        this.cuf = cuf;
        this.serie = serie;
        this.mod = mod;
        this.vnf = vnf;
        this.itens = itens;
        this.pagamentos = pagamentos;
        this.xmls = xmls;
    }
    
}
