/*
 * Oracle access for the financing voucher flow. Every method borrows a connection from the retail
 * connection manager and runs one statement, and try-with-resources closes the connection and
 * statement when the method ends. The methods read the financing day limit, check whether a
 * voucher key already exists, insert a voucher row built from the request and the JSON voucher,
 * and delete a PARCELEX voucher by key.
 */
package com.synovio.proxy.general.financing.parcelex;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.financing.parcelex.data.ParcelexRequest;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParcelexRepository {
    /**
     * ROWNUM = 1 limits the query to at most one row, so the limit comes from whichever row Oracle
     * returns first.
     */
    private static final String GET_DEADLINE = "SELECT limite_dias_financiamento FROM TLOJA_SAP WHERE ROWNUM = 1";
    /**
     * Unlike the delete, this lookup does not filter on type, so a row with this key of any type
     * counts as used.
     */
    private static final String GET_VOUCHER = "SELECT * FROM tedi_voucher_financiamento WHERE tedi_voucher_pk = ?";
    private static final String DELETE_VOUCHER = String.join(" ", "DELETE FROM tedi_voucher_financiamento",
            "WHERE tedi_voucher_pk = ? AND tedi_tipo_pk = 'PARCELEX'");
    /**
     * The insert has no column list, so the values must follow the table's column order. It has 15
     * placeholders and four literal NULLs. Parameter 3 must match the pattern
     * yyyy-mm-ddThh24:mi:ss.ff3Z, with a literal T and Z, and is stored as a DATE, so the
     * fractional seconds are dropped. Parameter 13 must be dd/mm/yyyy.
     */
    private static final String INSERT_VOUCHER = String.join(" ", "INSERT INTO tedi_voucher_financiamento",
            "VALUES(?, ?, NULL, CAST(TO_TIMESTAMP(?, 'yyyy-mm-dd\"T\"hh24:mi:ss.ff3\"Z\"') as date), ?,",
            " ?, ?, ?, ?, ?, ?, NULL, NULL, ?, ?, TO_DATE(?,'dd/mm/yyyy'), ?, ?)");

    private final Logger logger;

    public ParcelexRepository() {
        this.logger = LogManager.getLogger(this.getClass());
    }

    public int getDeadline() throws Exception {
        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
            Statement st = conn.createStatement()) {
            ResultSet rs = st.executeQuery(GET_DEADLINE);
            // Moves the cursor to the first row so that getInt can read it.
            rs.next();

            return rs.getInt("limite_dias_financiamento");
        }
    }

    public boolean wasVoucherUsed(String voucher) throws Exception {
        this.logger.debug("Obtendo o voucher parcelex {}.", voucher);

        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
             PreparedStatement st = conn.prepareStatement(GET_VOUCHER)) {
            st.setString(1, voucher);
            ResultSet rs = st.executeQuery();

            // True as soon as at least one row matches the key.
            return rs.next();
        }
    }

    public void insert(ParcelexRequest parcelexRequest, JsonObject voucher) throws Exception {
        this.logger.debug("Inserindo o voucher parcelex {}.", parcelexRequest.getAppid());

        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
             PreparedStatement st = conn.prepareStatement(INSERT_VOUCHER)) {

            // The appid becomes the key, and "PARCELEX" the type that the delete matches on.
            st.setString(1, String.valueOf(parcelexRequest.getAppid()));
            st.setString(2, "PARCELEX");
            // Each voucher field is read with get(...).getAs..., which fails if a key is missing.
            // Parameter 4 is read as a BigDecimal, so a value such as "150.75" keeps its exact
            // decimals.
            st.setString(3, voucher.get("data_contrato").getAsString());
            st.setBigDecimal(4, voucher.get("valor").getAsBigDecimal());
            st.setString(5, voucher.get("status").getAsString());
            st.setString(6, voucher.get("contrato").getAsString());
            st.setString(7, voucher.get("cpf_cliente").getAsString());
            st.setString(8, voucher.get("nome_cliente").getAsString());
            st.setString(9, voucher.get("email_cliente").getAsString());
            st.setString(10, voucher.get("telefone_cliente").getAsString());
            // The request fields that may be absent go through setParameter, so a missing value is
            // bound as NULL.
            setParameter(st, 11, parcelexRequest.getUnit());
            setParameter(st, 12, parcelexRequest.getCashier());
            // String.valueOf turns the date into text for TO_DATE, which expects dd/mm/yyyy, for
            // example 05/03/2020.
            st.setString(13, String.valueOf(parcelexRequest.getDate()));
            setParameter(st, 14, parcelexRequest.getOrder());
            setParameter(st, 15, parcelexRequest.getUser());
            st.executeUpdate();
        }
    }

    public void delete(String appid) throws Exception {
        // Removes only the PARCELEX row with this key; rows of other types with the same key are
        // left alone.
        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
             PreparedStatement st = conn.prepareStatement(DELETE_VOUCHER)) {
            st.setString(1, appid);
            st.executeUpdate();
        }
    }

    // Binds the value as is, or as SQL NULL when it is absent.
    private static void setParameter(PreparedStatement st, int index, Object value) throws SQLException {
        if (value == null) {
            st.setNull(index, Types.VARCHAR);
        } else {
            st.setObject(index, value);
        }
    }
}
