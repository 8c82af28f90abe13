/*
 * Closes an exchange in one database transaction. It empties RFAT_ITENS_TROCA_PDV, inserts every
 * item from the request, then calls PFAT_FINALIZA_TROCA_PDV and reads back its message and control
 * code. It commits only if all three steps succeed and rolls back on any exception, then rethrows
 * that exception. The connection comes from the default Oracle manager and is closed when each
 * call ends.
 */
package com.synovio.proxy.general.transaction.exchange.persistence;

import com.synovio.proxy.general.transaction.exchange.data.ExchangeItem;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeFinishRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeFinishResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExchangeFinishRepository {

    /**
     * The first fifteen placeholders are the procedure's inputs, bound in setFinish. The procedure
     * writes message and control into local variables, which are then copied to the last two
     * placeholders, 16 and 17, so they can be read as registered out parameters.
     */
    private static final String PFAT_FINALIZA_TROCA_PDV = String.join(" ",
            "DECLARE",
            "   message VARCHAR2(1000);",
            "   control NUMBER;",
            "BEGIN",
            "   PFAT_FINALIZA_TROCA_PDV(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, message, control);",
            "   ? := message;",
            "   ? := control;",
            "END;"
    );

    /**
     * Column order matches the ExchangeItem getters bound in setItem, positions 1 to 8.
     */
    private static final String INSERT_RFAT_ITENS_TROCA_PDV = String.join(" ",
            "INSERT INTO RFAT_ITENS_TROCA_PDV",
            "   (RFAT_PRI, RFAT_SEC, RFAT_DESCRICAO, RFAT_QUANTIDADE, RFAT_TOTAL, RFAT_VALOR_TOTAL, RFAT_UTILIZADO, RFAT_VALOR_UNITARIO)",
            "VALUES",
            "   (?, ?, ?, ?, ?, ?, ?, ?)"
    );

    private static final String TRUNCATE_RFAT_ITENS_TROCA_PDV = "TRUNCATE TABLE RFAT_ITENS_TROCA_PDV";

    private final Logger logger;

    public ExchangeFinishRepository() {
        logger = LogManager.getLogger(ExchangeFinishRepository.class);
    }

    /**
     * Synchronized on this instance, so two finish calls through the same repository cannot
     * interleave their clearing and refilling of the shared items table.
     */
    public synchronized ExchangeFinishResponse setExchangeFinish(final ExchangeFinishRequest request) throws Exception {
        logger.debug("Finalizando troca. COO: {}.", request.getCoo());
        // try-with-resources closes the connection after setSafeExchangeFinish has committed or
        // rolled back.
        try (final Connection conn = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            return setSafeExchangeFinish(conn, request);
        }
    }

    private ExchangeFinishResponse setSafeExchangeFinish(final Connection conn, final ExchangeFinishRequest request) throws Exception {
        try {
            // Turning off auto-commit groups the clear, the inserts and the procedure call into
            // one transaction, ended by commit or rollback below.
            conn.setAutoCommit(false);

            // Order matters: the table is emptied and refilled before the procedure runs, so the
            // procedure runs against this request's items inside the same transaction.
            deleteAllItems(conn);
            setAllItems(conn, request);
            final ExchangeFinishResponse response = setFinish(conn, request);

            conn.commit();
            return response;
        } catch (final Exception error) {
            // Any failure in the three steps ends here. The rollback runs before the original
            // exception is rethrown, so the caller sees the first error.
            conn.rollback();
            throw error;
        }
    }

    private void deleteAllItems(final Connection conn) throws Exception {
        try (final Statement st = conn.createStatement()) {
            st.executeUpdate(TRUNCATE_RFAT_ITENS_TROCA_PDV);
        }
    }

    private void setAllItems(final Connection conn, final ExchangeFinishRequest request) throws Exception {
        // With an empty item list no rows are inserted, and the procedure still runs against an
        // empty table.
        for (ExchangeItem item : request.getItems())
            setItem(conn, item);
    }

    private void setItem(final Connection conn, final ExchangeItem item) throws Exception {
        // A new prepared statement is built and closed for each item. All eight values are bound
        // as strings, exactly as they arrived.
        try (final PreparedStatement st = conn.prepareStatement(INSERT_RFAT_ITENS_TROCA_PDV)) {
            st.setString(1, item.getPriCode());
            st.setString(2, item.getSecCode());
            st.setString(3, item.getDescription());
            st.setString(4, item.getQuantity());
            st.setString(5, item.getTotal());
            st.setString(6, item.getTotalValue());
            st.setString(7, item.getUsed());
            st.setString(8, item.getUnitValue());
            st.executeUpdate();
        }
    }

    private ExchangeFinishResponse setFinish(final Connection conn, final ExchangeFinishRequest request) throws Exception {
        try (final CallableStatement cs = conn.prepareCall(PFAT_FINALIZA_TROCA_PDV)) {
            // Values bound with setObject keep their Java type for the driver. The text fields go
            // through asText, so null becomes SQL NULL and anything else becomes its toString
            // form.
            cs.setObject(1, request.getUnit());
            cs.setString(2, asText(request.getReason()));
            cs.setObject(3, request.getOperator());
            cs.setString(4, asText(request.getDate()));
            cs.setObject(5, request.getCode());
            cs.setObject(6, request.getCoo());
            cs.setObject(7, request.getCashier());
            cs.setString(8, asText(request.getName()));
            cs.setString(9, asText(request.getStreet()));
            cs.setString(10, asText(request.getDistrict()));
            cs.setString(11, asText(request.getCEP()));
            cs.setString(12, asText(request.getCPF()));
            cs.setString(13, asText(request.getIBGE()));
            cs.setString(14, asText(request.getUF()));
            cs.setString(15, asText(request.getCity()));
            // Indexes 16 and 17 are the two "? :=" placeholders at the end of the block, not
            // arguments of the procedure.
            cs.registerOutParameter(16, Types.VARCHAR);
            cs.registerOutParameter(17, Types.NUMERIC);
            cs.execute();

            return toResponse(cs);
        }
    }

    private ExchangeFinishResponse toResponse(final CallableStatement cs) throws Exception {
        final String message = cs.getString(16);
        // getInt returns 0 when control comes back SQL NULL, so a null control cannot be told
        // apart from a zero.
        final int control = cs.getInt(17);
        return new ExchangeFinishResponse(message, control);
    }

    /**
     * Maps null to null rather than the text "null", so absent fields reach the procedure as SQL
     * NULL.
     */
    private static String asText(final Object value) {
        return value == null ? null : value.toString();
    }
}
