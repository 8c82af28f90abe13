/*
 * Carries the pdv and unit that the repository binds, in that order, as its listing query's two
 * parameters; both start as empty strings.
 */
package com.synovio.proxy.general.taxcontingency.data;

public class ListTaxContingencyRequest {
    
    private String pdv;

    private String unit;

    public ListTaxContingencyRequest() {
        this.pdv = "";
        this.unit = "";
    }

    public String getPdv() {
        return this.pdv;
    }

    public String getUnit() {
        return this.unit;
    }

}
