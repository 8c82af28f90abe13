/*
 * Reads, from the Oracle transaction tables, how many items a consumer bought in 'TC' transactions
 * during the current calendar month. get opens a connection from the default manager, binds the
 * CPF into SELECT_COUNT, and maps the single summed row to a CountCapitalizationResponse.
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

public class CapitalizationRepository {
    private final Logger logger = LogManager.getLogger(this.getClass());
    /**
     * The query sums item quantities rather than counting rows, so one transaction with three
     * units adds 3. Cancelled transactions are excluded, and the date range runs from the first to
     * the last day of the database server's current month. TRUNC drops the time of day, so a sale
     * late on the month's last day still matches.
     */
    private static final String SELECT_COUNT = String.join(" ",
            "SELECT SUM(ti.quantidade) as count",
            "FROM ttransacao_item ti",
            "INNER JOIN ttransacao t ON t.id_pk = ti.transacao_fk_uk",
            "WHERE",
            "  t.tipo = 'TC' AND t.documento_consumidor = ? AND t.cancelada = 'N'",
            "  AND TRUNC(t.data_hora_transacao_uk) BETWEEN",
            "  TO_DATE('01/' || TO_CHAR(SYSDATE, 'MM/YYYY')) AND",
            "  LAST_DAY('01/' || TO_CHAR(SYSDATE, 'MM/YYYY'))"
    );

    public CountCapitalizationResponse get(CountCapitalizationRequest request) throws Exception {
        logger.debug("Obtendo a quantidade {}.", request.getCpf());

        try (
                Connection connection = OraConnectionManagerFactory.getDefaultManager().getConnection();
                PreparedStatement statement = connection.prepareStatement(SELECT_COUNT);
        ) {
            // The CPF is the query's only bind parameter.
            statement.setString(1, request.getCpf());
            ResultSet rawCount = statement.executeQuery();
            return toCountCapitalizationResponse(rawCount);
        }
    }

    private CountCapitalizationResponse toCountCapitalizationResponse(ResultSet rawCount) throws Exception {
        // SUM over no matching rows still returns one row holding NULL, which JDBC getInt reads as
        // 0.
        rawCount.next();
        return new CountCapitalizationResponse(
                rawCount.getInt("count")
        );
    }

}
