/*
 * For one cpf, counts the item quantity in the current calendar month's non-cancelled transactions
 * of type TC, using a connection from the default connection manager.
 */
package com.synovio.proxy.sap.capitalization;

import com.synovio.proxy.sap.capitalization.data.CountCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.CountCapitalizationResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class V2CapitalizationRepository {

    private final Logger logger = LogManager.getLogger(getClass());

    /**
     * The month window is built from SYSDATE and TRUNC drops the time of day. For a SYSDATE in
     * month MM/YYYY, the range runs from '01/MM/YYYY' through LAST_DAY of that same month.
     */
    private static final String SELECT_COUNT = String.join(" ",
            "SELECT SUM(ti.quantidade) as count",
            "FROM ttransacao_item ti",
            "INNER JOIN ttransacao t ON t.id_pk = ti.transacao_fk_uk",
            "WHERE",
            "  t.tipo = 'TC' AND t.documento_consumidor = ? AND t.cancelada = 'N'",
            "  AND TRUNC(t.data_hora_transacao_uk) BETWEEN",
            "  TO_DATE('01/' || TO_CHAR(SYSDATE, 'MM/YYYY')) AND",
            "  LAST_DAY('01/' || TO_CHAR(SYSDATE, 'MM/YYYY'))");

    public CountCapitalizationResponse get(final CountCapitalizationRequest request) throws Exception {

        logger.debug("Obtendo a quantidade {}.", request.getCpf());

        // try-with-resources closes the statement and connection. The ResultSet is not listed but
        // is closed when its statement closes.
        try (Connection connection = OraConnectionManagerFactory.getDefaultManager().getConnection();
                PreparedStatement statement = connection.prepareStatement(SELECT_COUNT)) {

            statement.setString(1, request.getCpf());
            var resultSet = statement.executeQuery();
            return toCountCapitalizationResponse(resultSet);
        }
    }

    private CountCapitalizationResponse toCountCapitalizationResponse(final ResultSet resultSet) throws Exception {

        // SUM with no GROUP BY always yields one row, NULL when nothing matches, so next() finds a
        // row; getInt maps that NULL to 0, giving a count of 0.
        resultSet.next();
        return new CountCapitalizationResponse(resultSet.getInt("count"));
    }
}
