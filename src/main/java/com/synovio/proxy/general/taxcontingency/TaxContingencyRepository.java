/*
 * Reads contingency notes from the database through the default connection manager, for two uses.
 * list runs one query for a pdv and unit and maps each row to a ListTaxContingencyResponse
 * carrying child-row counts. get runs four parameterized queries on one connection and merges
 * their raw rows into a JsonObject keyed by table name. Every parameter is bound as a string, and
 * every column value is read back as a string.
 */
package com.synovio.proxy.general.taxcontingency;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.taxcontingency.data.GetTaxContingencyRequest;
import com.synovio.proxy.general.taxcontingency.data.ListTaxContingencyRequest;
import com.synovio.proxy.general.taxcontingency.data.ListTaxContingencyResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaxContingencyRepository {

    /**
     * One row per note of the given pdv and unit. The correlated subqueries count its items and
     * payments, matched by caixa_fk_pk and note id, and its XMLs, matched by num_pdv and coo; for
     * example, a note with two item rows gets itens "2".
     */
    private static final String LIST = String.join(
        " ",
        "SELECT",
        "  t.id,", 
        "  t.movimento,",
        "  t.coo,",
        "  t.cnf,",
        "  t.nnf,",
        "  t.cuf,",
        "  t.serie,",
        "  t.mod,",
        "  t.vnf,",
        "  (SELECT COUNT(*) FROM toff_tnota_itens ni WHERE ni.caixa_fk_pk = t.caixa_fk_pk AND ni.nota_id = t.id) AS itens,",
        "  (SELECT COUNT(*) FROM toff_tnota_pagamentos np WHERE np.caixa_fk_pk = t.caixa_fk_pk AND np.nota_id = t.id) AS pagamentos,",
        "  (SELECT COUNT(*) FROM toff_txmls tx WHERE tx.num_pdv = t.caixa_fk_pk AND tx.coo = t.coo) AS xmls",
        "FROM",
        "  toff_tnotas t",
        "WHERE",
        "  t.caixa_fk_pk = ? AND t.emit_unidade = ?"
    );

    /**
     * TRUNC drops the time from movimento, so the date parameter matches any note of that day; all
     * four keys must match.
     */
    private static final String NOTES = String.join(
        " ",
        "SELECT *", 
        "FROM toff_tnotas t",
        "WHERE t.caixa_fk_pk = ? AND t.id = ? AND TRUNC(t.movimento) = ? AND t.coo = ?"
    );

    private static final String ITEMS = String.join(
        " ",
        "SELECT *", 
        "FROM toff_tnota_itens t",
        "WHERE t.caixa_fk_pk = ? AND t.nota_id = ?"
    );

    private static final String PAYMENTS = String.join(
        " ",
        "SELECT *", 
        "FROM toff_tnota_pagamentos t",
        "WHERE t.caixa_fk_pk = ? AND t.nota_id = ?"
    );

    /**
     * XML rows are keyed by num_pdv and coo rather than by note id, so they follow the request's
     * coo, not its note.
     */
    private static final String XMLS = String.join(
        " ",
        "SELECT *", 
        "FROM toff_txmls t",
        "WHERE t.num_pdv = ? AND t.coo = ?"
    );
    
    private final Logger logger = LogManager.getLogger(this.getClass());

    public List<ListTaxContingencyResponse> list(final ListTaxContingencyRequest request) throws Exception {
        this.logger.debug("Obtendo listagem de notas em contingência {}, und: {}.", request.getPdv(), request.getUnit());
        // One connection per call, closed by try-with-resources; the result set closes with its
        // statement, so mapping must finish inside the inner block.
        try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            try (final PreparedStatement st = con.prepareStatement(LIST)) {
                st.setString(1, request.getPdv());
                st.setString(2, request.getUnit());
                final ResultSet rawData = st.executeQuery();
                return this.toListOfTaxContingencyResponse(rawData);
            }
        }
    }

    /**
     * Walks the cursor once and builds one response per row in query order; counts are read as
     * strings too, and no rows gives an empty list.
     */
    private List<ListTaxContingencyResponse> toListOfTaxContingencyResponse(final ResultSet rawData) throws Exception {
        final List<ListTaxContingencyResponse> response = new ArrayList<>();
        while (rawData.next()) {
            response.add(
                new ListTaxContingencyResponse(
                    rawData.getString("id"),
                    rawData.getString("movimento"),
                    rawData.getString("coo"),
                    rawData.getString("cnf"),
                    rawData.getString("nnf"),
                    rawData.getString("cuf"),
                    rawData.getString("serie"),
                    rawData.getString("mod"),
                    rawData.getString("vnf"),
                    rawData.getString("itens"),
                    rawData.getString("pagamentos"),
                    rawData.getString("xmls")
                )
            );
        }
        return response;
    }

    public JsonObject get(final GetTaxContingencyRequest request) throws Exception {
        this.logger.debug("Obtendo a nota {}|{}|{}|{}.", request.getPdv(), request.getNote(), request.getDate(), request.getCoo());
        // All four queries run in turn on this single connection, which closes only after the JSON
        // is assembled.
        try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            // Each child array is queried independently of toff_tnotas, so items and payments can
            // be present even when no note matched the date or coo.
            final JsonObject data = new JsonObject();
            data.add("toff_tnotas", this.getNotes(con, request));
            data.add("toff_tnota_itens", this.getItems(con, request));
            data.add("toff_tnota_pagamentos", this.getPayments(con, request));
            data.add("toff_txmls", this.getXmls(con, request));
            return data;
        }
    }

    private JsonArray getNotes(final Connection con, final GetTaxContingencyRequest request) throws Exception {
        try (final PreparedStatement st = con.prepareStatement(NOTES)) {
            st.setString(1, request.getPdv());
            st.setString(2, request.getNote());
            st.setString(3, request.getDate());
            st.setString(4, request.getCoo());
            final ResultSet rawData = st.executeQuery();
            return this.toJsonArray(rawData);
        }
    }

    private JsonArray getItems(final Connection con, final GetTaxContingencyRequest request) throws Exception {
        try (final PreparedStatement st = con.prepareStatement(ITEMS)) {
            st.setString(1, request.getPdv());
            st.setString(2, request.getNote());
            final ResultSet rawData = st.executeQuery();
            return this.toJsonArray(rawData);
        }
    }

    private JsonArray getPayments(final Connection con, final GetTaxContingencyRequest request) throws Exception {
        try (final PreparedStatement st = con.prepareStatement(PAYMENTS)) {
            st.setString(1, request.getPdv());
            st.setString(2, request.getNote());
            final ResultSet rawData = st.executeQuery();
            return this.toJsonArray(rawData);
        }
    }

    private JsonArray getXmls(final Connection con, final GetTaxContingencyRequest request) throws Exception {
        try (final PreparedStatement st = con.prepareStatement(XMLS)) {
            st.setString(1, request.getPdv());
            st.setString(2, request.getCoo());
            final ResultSet rawData = st.executeQuery();
            return this.toJsonArray(rawData);
        }
    }

    /**
     * Each row becomes an object with one property per column, named as the driver reports it and
     * valued with getString, so its shape follows whatever SELECT * returns; no rows gives an
     * empty array.
     */
    private JsonArray toJsonArray(final ResultSet rawData) throws Exception {
        final JsonArray array = new JsonArray();
        final ResultSetMetaData metaData = rawData.getMetaData();
        while (rawData.next()) {
            final JsonObject data = new JsonObject();
            // JDBC columns are 1-based, so the loop starts at 1 and includes getColumnCount().
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                data.addProperty(metaData.getColumnName(i), rawData.getString(i));
            }
            array.add(data);
        }
        return array;
    }
    
}
