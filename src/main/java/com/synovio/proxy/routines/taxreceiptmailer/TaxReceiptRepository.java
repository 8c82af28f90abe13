/*
 * Reads every CNPJ from the unit table as strings, which the mailer routine uses to request
 * pending receipts.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

final class TaxReceiptRepository {

    private static final String SELECT = "SELECT tund_cnpj AS cnpj FROM tund_unidade";

    private final Logger logger;

    public TaxReceiptRepository() {

        logger = LogManager.getLogger(getClass());

    }

    /**
     * Opens one connection per call and closes it, along with the statement, through
     * try-with-resources. The query has no ORDER BY, so rows come in whatever order the database
     * returns, and an empty table gives an empty list.
     */
    public List<String> cnpjs() throws Exception {

        logger.debug("Obtendo os CNPJs.");

        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {

            try (Statement st = con.createStatement()) {

                ResultSet rawCnpjs = st.executeQuery(SELECT);

                return toStringList(rawCnpjs);

            }

        }

    }

    private List<String> toStringList(ResultSet rawCnpjs) throws Exception {

        ArrayList<String> cnpjs = new ArrayList<>();

        // Reads the column by its alias cnpj, and a SQL NULL becomes a null entry in the list.
        while (rawCnpjs.next()) {

            cnpjs.add(rawCnpjs.getString("cnpj"));

        }

        return cnpjs;

    }

}
