/*
 * Holds pdv, note, date and coo for fetching one note; the repository binds all four for the note
 * row, pdv and note for items and payments, and pdv and coo for XMLs.
 */
package com.synovio.proxy.general.taxcontingency.data;

public class GetTaxContingencyRequest {

    private String pdv;

    private String note;

    private String date;

    private String coo;

    /**
     * There are no setters; every field starts as an empty string rather than null.
     */
    public GetTaxContingencyRequest() {
        this.pdv = "";
        this.note = "";
        this.date = "";
        this.coo = "";
    }

    public String getPdv() {
        return this.pdv;
    }

    public String getNote() {
        return this.note;
    }

    public String getDate() {
        return this.date;
    }

    public String getCoo() {
        return this.coo;
    }
    
}
