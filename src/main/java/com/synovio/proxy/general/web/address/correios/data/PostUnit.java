/*
 * JAXB-bound data holder for a unidadePostagemERP element: five string fields plus a nested
 * CorreiosResponse as its endereco. FIELD access means JAXB reads and writes the protected fields
 * directly. propOrder fixes the order in which the elements are written to XML, and the getters
 * and setters only give Java callers access.
 */
package com.synovio.proxy.general.web.address.correios.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unidadePostagemERP", propOrder = {
    "diretoriaRegional",
    "endereco",
    "id",
    "nome",
    "status",
    "tipo"
})
public class PostUnit {

    protected String diretoriaRegional;
    // Reuses the consultaCEP response type for the nested endereco element, so both are bound by
    // the same mapping.
    protected CorreiosResponse endereco;
    protected String id;
    protected String nome;
    protected String status;
    protected String tipo;

    public String getDiretoriaRegional() {
        return diretoriaRegional;
    }

    public void setDiretoriaRegional(String value) {
        this.diretoriaRegional = value;
    }

    public CorreiosResponse getEndereco() {
        return endereco;
    }

    public void setEndereco(CorreiosResponse value) {
        this.endereco = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String value) {
        this.tipo = value;
    }
}
