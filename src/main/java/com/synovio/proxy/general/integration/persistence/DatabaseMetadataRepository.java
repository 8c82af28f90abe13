/*
 * Reads a table's column names from the database without fetching any rows. Any failure, including
 * an unknown table, is rethrown as a single Exception naming the table.
 */
package com.synovio.proxy.general.integration.persistence;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DatabaseMetadataRepository implements IDatabaseMetadata {

    /**
     * ROWNUM = 0 matches no rows, so the query only produces result-set metadata; the table name
     * is formatted straight into the SQL text.
     */
    private static final String METADATA_QUERY = "SELECT * FROM %s WHERE ROWNUM = 0";

    private final Logger logger;

    public DatabaseMetadataRepository() {
        this.logger = LogManager.getLogger(DatabaseMetadataRepository.class);
    }

    @Override
    public Collection getFields(String table) throws Exception {
        logger.debug("Extraindo os metadados da tabela: {}.", table);
        // The connection and statement are closed by try-with-resources when the method leaves.
        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
             Statement st = con.createStatement()) {
            ResultSet rawMetaData = st.executeQuery(String.format(METADATA_QUERY, table));
            return mapping(rawMetaData);
        } catch (Exception e) {
            throw new Exception("Erro ao obter os metadados da tabela: " + table + ".\n" + e);
        }
    }

    private Collection mapping(ResultSet rawMetaData) throws Exception {
        ResultSetMetaData md = rawMetaData.getMetaData();
        Collection fields = new ArrayList();
        // Column indexes in JDBC metadata start at 1, so the loop runs from 1 to getColumnCount
        // inclusive and keeps the table's column order.
        for (int i = 1; i <= md.getColumnCount(); i++) {
            fields.add(md.getColumnName(i));
        }
        return fields;
    }

}
