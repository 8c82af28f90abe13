/*
 * Reads cashback percentages for a set of SKUs and replaces the stored cashback list as a whole. A
 * replacement runs in two commits on one connection. The first empties the staging table and fills
 * it one row at a time. The second empties the final table and copies every staging row into it.
 * If the second step fails, only it is rolled back: the final table keeps its old rows, while
 * staging already holds the new list.
 */
package com.synovio.proxy.sap.cashback.persistence;

import com.synovio.proxy.sap.cashback.data.Cashback;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringJoiner;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CashbackRepository {

    private static final String SELECT = "SELECT * FROM TEDI_MONERI WHERE TEDI_SKU IN (%s)";

    private static final String INSERT_ALL_FROM_TEMP_TO_FINAL =
            "INSERT INTO TEDI_MONERI SELECT * FROM TEDI_MONERI_TEMP";
    private static final String DELETE_ALL_FINAL = "DELETE FROM TEDI_MONERI";

    private static final String INSERT_TEMP =
            "INSERT INTO TEDI_MONERI_TEMP VALUES ('%s', %s, TO_DATE('%s', 'dd/mm/yyyy'), TO_DATE('%s', 'dd/mm/yyyy'))";
    private static final String DELETE_ALL_TEMP = "DELETE FROM TEDI_MONERI_TEMP";

    private final Logger logger = LogManager.getLogger(getClass());


    /**
     * The parameter is a raw Collection but is read as Cashback elements, so any other element
     * type fails with ClassCastException. Only rows whose SKU is among the given ones come back.
     */
    public Collection get(Collection cashbacks) throws Exception {
        logger.debug("Obtendo os cashbacks.");

        try (
            Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
            Statement st = conn.createStatement();
        ) {
            ResultSet rawCashback = st.executeQuery(String.format(SELECT, joinSkusForInClause(cashbacks)));
            return toCashbacks(rawCashback);
        }
    }

    private String joinSkusForInClause(Collection<Cashback> cashbacks){
        // SKUs A1 and B'2 become 'A1','B''2'. An empty collection yields '' (prefix plus suffix),
        // so the query becomes IN ('').
        StringJoiner joiner = new StringJoiner("','", "'", "'");
        
        for (Cashback cashback: cashbacks) {
            joiner.add(escapeQuotes(cashback.getSKU())); 
        }
        return joiner.toString();
    }

    // Doubles single quotes so the value is safe inside a SQL string literal
    private String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The rows are mapped to Cashbacks carrying only SKU and percentage; the last two constructor
     * arguments stay null. getInt gives 0 when the percentage column is SQL NULL.
     */
    private Collection toCashbacks(ResultSet rawCashback) throws Exception {
        ArrayList<Cashback> cashbacks = new ArrayList<>();

        while(rawCashback.next()) {
            final Cashback cashback = new Cashback(
                rawCashback.getString("tedi_sku"),
                rawCashback.getInt("tedi_percentual"),
                null,
                null
            );
            cashbacks.add(cashback);
        }
        return cashbacks;
    }

    /**
     * An empty collection still empties both tables.
     */
    public void replaceAll(Collection<Cashback> cashbacks) throws Exception {
        logger.debug("Salvando os cashbacks");

        try (
            Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
        ) {
            // The temp step must commit first, because the final step copies whatever staging
            // holds. If the temp step throws, the final step never runs.
            replaceAllInTempTransaction(conn, cashbacks);
            replaceAllInFinalTransaction(conn);        
        }
    }

    private void replaceAllInTempTransaction(Connection conn, Collection<Cashback> cashbacks) throws Exception {
        try {
            // Auto-commit is turned off so that the delete and all the inserts commit or roll back
            // together.
            conn.setAutoCommit(false);
            deleteAllTemp(conn);
            insertManyInTemp(conn, cashbacks);
            conn.commit();
        } catch (Exception e) {
            // The rollback undoes the partial delete and insert before the original exception is
            // rethrown.
            conn.rollback();
            throw e;
        }
    }

    private void deleteAllTemp(Connection conn) throws Exception {
        try (
            Statement st = conn.createStatement();
        ) {
            st.executeUpdate(DELETE_ALL_TEMP);
        } 
    }

    private void insertManyInTemp(Connection conn, Collection<Cashback> cashbacks) throws Exception {
        for (Cashback cashback : cashbacks) {
            insertOneInTemp(conn, cashback); 
        }
    }

    private void insertOneInTemp(Connection conn, Cashback cashback) throws Exception {
        // The pattern dd/MM/yyyy matches the TO_DATE mask in INSERT_TEMP. For example, day 5 of
        // month 3 formats as 05/03 followed by the four-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy"); 

        try (
            Statement st = conn.createStatement();    
        ) {
            // The SKU is escaped and quoted. The percentage is placed unquoted, so it appears as a
            // numeric literal.
            st.executeUpdate(String.format(
                INSERT_TEMP,
                escapeQuotes(cashback.getSKU()),
                cashback.getPercent(),
                formatter.format(cashback.getStartValidity()),
                formatter.format(cashback.getEndValidity())
            ));
        }
    }

    private void replaceAllInFinalTransaction(Connection conn) throws Exception {
        try {
            conn.setAutoCommit(false);
            deleteAllFinal(conn);
            insertAllFromTempToFinal(conn);
            conn.commit();
        } catch (Exception e) {
            conn.rollback();
            throw e;
        }
    }

    private void deleteAllFinal(Connection conn) throws Exception {
        try (
            Statement st = conn.createStatement();
        ) {
            st.executeUpdate(DELETE_ALL_FINAL);
        }
    }

    private void insertAllFromTempToFinal(Connection conn) throws Exception {
        try (
            Statement st = conn.createStatement();
        ) {
            // SELECT * with positional INSERT relies on both tables having the same columns in the
            // same order.
            st.executeUpdate(INSERT_ALL_FROM_TEMP_TO_FINAL);
        }
    }

}
