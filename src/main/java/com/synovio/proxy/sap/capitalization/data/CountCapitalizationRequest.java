/*
 * Carries the CPF that CapitalizationRepository binds as the single parameter of its count query.
 */
package com.synovio.proxy.sap.capitalization.data;

public class CountCapitalizationRequest {
    private String cpf = "";

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCpf() {
        return cpf;
    }
}
