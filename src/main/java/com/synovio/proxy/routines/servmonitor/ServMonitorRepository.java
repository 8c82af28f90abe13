/*
 * Collects integration monitoring errors from the Oracle database. getErrors opens one connection
 * from the default manager, runs the stored procedure, then queries TMON_MONITORAMENTO on that
 * same connection and turns each row into one pipe-delimited string. The connection, callable
 * statement and statement are all closed by try-with-resources even when a step throws, and any
 * exception is passed on to the caller.
 */
package com.synovio.proxy.routines.servmonitor;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class ServMonitorRepository {

    private static final String PSYS_MONITORAMENTO = "begin PSYS_MONITORAMENTO_INTEGRACAO; end;";
    private static final String SELECT_ERRORS = "SELECT * FROM TMON_MONITORAMENTO ORDER BY TMON_UNIDADE_CNPJ";

    private final Logger logger;

    public ServMonitorRepository() {

        this.logger = LogManager.getLogger(getClass());

    }

    public Collection getErrors() throws Exception {

        logger.debug("Recuperando erros de integração.");

        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {

            // The procedure has to run before the query, and both use the same con, which closes
            // when this block ends.
            callProcedure(con);

            return queryErrors(con);

        }

    }

    private void callProcedure(Connection con) throws Exception {

        try (CallableStatement cs = con.prepareCall(PSYS_MONITORAMENTO)) {

            cs.execute();

        }

    }

    private Collection queryErrors(Connection con) throws Exception {

        try (Statement st = con.createStatement()) {

            // The ResultSet is read in full inside this block, because closing the statement also
            // closes its result set.
            ResultSet rawErrors = st.executeQuery(SELECT_ERRORS);

            return toErrors(rawErrors);

        }

    }

    private Collection toErrors(ResultSet rawErrors) throws Exception {

        Collection errors = new ArrayList();

        // Rows keep the ORDER BY CNPJ order, and an empty table gives an empty list. For example,
        // a row holding A to G gives |0|A|B|C|D|E|F|G, and a SQL NULL column shows up as the text
        // null because a null String is concatenated.
        while (rawErrors.next()) {

            errors.add("|0|"
                    + rawErrors.getString(1) + "|"
                    + rawErrors.getString(2) + "|"
                    + rawErrors.getString(3) + "|"
                    + rawErrors.getString(4) + "|"
                    + rawErrors.getString(5) + "|"
                    + rawErrors.getString(6) + "|"
                    + rawErrors.getString(7));

        }

        return errors;

    }

}
