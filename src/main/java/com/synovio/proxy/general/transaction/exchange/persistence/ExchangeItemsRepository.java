/*
 * Fetches the items of an exchange in two steps on one connection. PFAT_RETORNA_TROCA_PDV runs
 * first with the unit, cashier, coo and date, and returns customer fields, note, serial and a
 * message through nine out parameters. Every row of RFAT_ITENS_TROCA_PDV is then read into
 * ExchangeItem objects. The connection is stored in a field so that getResponse and getItems share
 * it, and it is valid only while getExchangeItems is running.
 */
package com.synovio.proxy.general.transaction.exchange.persistence;

import com.synovio.proxy.general.transaction.exchange.data.ExchangeItem;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeItemsRequest;
import com.synovio.proxy.general.transaction.exchange.responses.ExchangeItemsResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExchangeItemsRepository {

    /**
     * Four inputs, the fourth being the date as text that TO_DATE parses as day/month/four-digit
     * year. Placeholders 5 to 13 receive code, name, street, district, cep, cpf, note, serial and
     * message in that order, matching the registrations and reads below.
     */
    private static final String PFAT_RETORNA_TROCA_PDV = String.join(" ",
            "DECLARE",
            "   code VARCHAR2(1000);",
            "   name VARCHAR2(1000);",
            "   street VARCHAR2(1000);",
            "   district VARCHAR2(1000);",
            "   cpf VARCHAR2(1000);",
            "   cep VARCHAR2(1000);",
            "   note VARCHAR2(1000);",
            "   serial VARCHAR2(1000);",
            "   message VARCHAR2(1000);",
            "BEGIN",
            "   PFAT_RETORNA_TROCA_PDV(?, ?, ?, TO_DATE(?, 'DD/MM/YYYY'), code, name, street, district, cep, cpf, note, serial, message);",
            "   ? := code;",
            "   ? := name;",
            "   ? := street;",
            "   ? := district;",
            "   ? := cep;",
            "   ? := cpf;",
            "   ? := note;",
            "   ? := serial;",
            "   ? := message;",
            "END;"
    );

    /**
     * No WHERE or ORDER BY, so every row in the table is returned, in whatever order the database
     * yields.
     */
    private static final String GET_RFAT_ITENS_TROCA_PDV = String.join(" ",
            "SELECT",
            "   *",
            "FROM",
            "   RFAT_ITENS_TROCA_PDV"
    );

    private final Logger logger;
    /**
     * Set at the start of each getExchangeItems call and read by getResponse and getItems. It
     * still references the closed connection after the call returns.
     */
    private Connection con;

    public ExchangeItemsRepository() {
        logger = LogManager.getLogger(ExchangeItemsRepository.class);
    }

    public ExchangeItemsResponse getExchangeItems(final ExchangeItemsRequest request) throws Exception {
        logger.debug("Obtendo os itens para troca. COO: {}.", request.getCoo());
        // The local variable shadows the field; setCon copies it across so the private helpers can
        // reach it.
        try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            setCon(con);
            return getResponse(request);
        }
    }

    private void setCon(final Connection con) {
        this.con = con;
    }

    private ExchangeItemsResponse getResponse(final ExchangeItemsRequest request) throws Exception {
        // The procedure runs before the items query on the same connection, so the SELECT sees
        // whatever the procedure left in the table within this session.
        try (final CallableStatement cs = con.prepareCall(PFAT_RETORNA_TROCA_PDV)) {
            cs.setObject(1, request.getUnit());
            cs.setObject(2, request.getCashier());
            cs.setObject(3, request.getCoo());
            // asText turns a null date into SQL NULL, and TO_DATE then yields NULL instead of
            // failing.
            cs.setString(4, asText(request.getDate()));
            // Code, note and serial are read with getInt, so an SQL NULL in any of them becomes 0
            // in the response.
            cs.registerOutParameter(5, Types.INTEGER);
            cs.registerOutParameter(6, Types.VARCHAR);
            cs.registerOutParameter(7, Types.VARCHAR);
            cs.registerOutParameter(8, Types.VARCHAR);
            cs.registerOutParameter(9, Types.VARCHAR);
            cs.registerOutParameter(10, Types.VARCHAR);
            cs.registerOutParameter(11, Types.INTEGER);
            cs.registerOutParameter(12, Types.INTEGER);
            cs.registerOutParameter(13, Types.VARCHAR);

            cs.execute();

            return toResponse(cs);
        }
    }

    private ExchangeItemsResponse toResponse(final CallableStatement cs) throws Exception {
        final int code = cs.getInt(5);
        final String name = cs.getString(6);
        final String street = cs.getString(7);
        final String district = cs.getString(8);
        final String cep = cs.getString(9);
        final String cpf = cs.getString(10);
        final int note = cs.getInt(11);
        final int serial = cs.getInt(12);
        final String message = cs.getString(13);
        // Items are read only after all out parameters, while the callable statement is still
        // open.
        final Collection items = getItems();
        return new ExchangeItemsResponse(code, name, street, district, cep, cpf, note, serial, message, items);
    }

    private Collection getItems() throws Exception {
        try (final Statement st = con.createStatement()) {
            final ResultSet rawExchangeItems = st.executeQuery(GET_RFAT_ITENS_TROCA_PDV); // ResultSet is auto closed with the statement.
            return toItems(rawExchangeItems);
        }
    }

    private Collection toItems(final ResultSet rawExchangeItems) throws Exception {
        // Raw collection of ExchangeItem objects; it stays empty, not null, when the table has no
        // rows.
        final Collection exchangeItems = new ArrayList();
        while (rawExchangeItems.next())
            exchangeItems.add(new ExchangeItem(
                    rawExchangeItems.getString("RFAT_PRI"),
                    rawExchangeItems.getString("RFAT_SEC"),
                    rawExchangeItems.getString("RFAT_DESCRICAO"),
                    rawExchangeItems.getString("RFAT_QUANTIDADE"),
                    rawExchangeItems.getString("RFAT_TOTAL"),
                    rawExchangeItems.getString("RFAT_VALOR_TOTAL"),
                    rawExchangeItems.getString("RFAT_UTILIZADO"),
                    rawExchangeItems.getString("RFAT_VALOR_UNITARIO")
            ));
        return exchangeItems;
    }

    private static String asText(final Object value) {
        return value == null ? null : value.toString();
    }
}
