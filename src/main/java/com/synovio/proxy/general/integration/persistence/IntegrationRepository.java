/*
 * Runs a batch of INSERT statements in one transaction on one connection, committing only if every
 * statement succeeds. Any failure rolls the whole batch back. A failure caused by a
 * unique-constraint violation is then dropped silently, so resending a batch already stored counts
 * as success.
 */
package com.synovio.proxy.general.integration.persistence;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IntegrationRepository {

    private static final String UNIQUE_CONSTRAINT = "ORA-00001";

    /**
     * Milliseconds: it sets a 3-second per-statement query timeout and also a 3000 ms limit on the
     * whole loop.
     */
    private static final int TIMEOUT = 3000;

    private final Logger logger;

    public IntegrationRepository() {
        this.logger = LogManager.getLogger(IntegrationRepository.class);
    }

    public void insertAll(Collection SQLInserts) throws Exception {
        logger.debug("Integrando os dados.");
        try (Connection conn = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            insertAllSafely(conn, SQLInserts);
        }
    }

    private void insertAllSafely(Connection conn, Collection SQLInserts) throws Exception {
        try {
            // Auto-commit is turned off so the statements form one unit that commit or rollback
            // settles together.
            conn.setAutoCommit(false);
            Statement st = conn.createStatement();
            st.setQueryTimeout(TIMEOUT / 1000);
            insertAll(st, SQLInserts);
            conn.commit();
        } catch (Exception e) {
            conn.rollback();
            if (hasDataAlreadyInserted(e)) {
                // The batch was rolled back, but the caller sees success because the data is taken
                // to be present already.
                return;
            }
            throw e;
        }
    }

    private void insertAll(Statement st, Collection<String> SQLInserts) throws Exception {
        long start = System.currentTimeMillis();
        for (String sqlInsert : SQLInserts) {
            insert(st, sqlInsert);
            // Checked after each insert, so the statement that crosses 3000 ms still runs before
            // the RuntimeException. That exception is caught in insertAllSafely and rolls the
            // batch back.
            if (System.currentTimeMillis() - start > TIMEOUT) {
                throw new RuntimeException("Tempo máximo da integração excedido.");
            }
        }
    }

    private void insert(Statement st, String sqlInsert) throws Exception {
        try {
            st.executeUpdate(sqlInsert);
        } catch (Exception e) {
            // The cause's toString is kept in the message, which lets hasDataAlreadyInserted find
            // the database error code in the wrapped exception.
            throw new Exception(e + " :: " + sqlInsert);
        }
    }

    private boolean hasDataAlreadyInserted(Exception e) {
        // Plain text match on the exception string, which holds the database's unique-constraint
        // error code.
        return e.toString().contains(UNIQUE_CONSTRAINT);
    }

}
