/*
 * Sums the item quantities of non-cancelled EB transactions for one consumer document in the
 * current calendar month. It queries the default Oracle connection and wraps the total in a
 * CountEbookResponse.
 */
package com.synovio.proxy.sap.ebook;

import com.synovio.proxy.sap.ebook.data.CountEbookRequest;
import com.synovio.proxy.sap.ebook.data.CountEbookResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EbookRepository {
	private final Logger logger = LogManager.getLogger(getClass());
	/**
	 * The range runs from day 01 of SYSDATE's month to LAST_DAY of that month, compared against
	 * truncated transaction dates so the whole last day counts. The strings are turned into dates
	 * using the session's date format.
	 */
	private static final String SELECT_COUNT = String.join(" ", "SELECT SUM(ti.quantidade) as count",
			"FROM ttransacao_item ti", "INNER JOIN ttransacao t ON t.id_pk = ti.transacao_fk_uk", "WHERE",
			"  t.tipo = 'EB' AND t.documento_consumidor = ? AND t.cancelada = 'N'",
			"  AND TRUNC(t.data_hora_transacao_uk) BETWEEN",
			"  TO_DATE('01/' || TO_CHAR(SYSDATE, 'MM/YYYY')) AND",
			"  LAST_DAY('01/' || TO_CHAR(SYSDATE, 'MM/YYYY'))");

	public CountEbookResponse get(CountEbookRequest request) throws Exception {
		logger.debug("Obtendo a quantidade {}.", request.getCpf());

		// try-with-resources closes the connection and the statement, and closing the statement
		// also closes its result set.
		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
				PreparedStatement st = con.prepareStatement(SELECT_COUNT)) {
			st.setString(1, request.getCpf());
			ResultSet resultSet = st.executeQuery();
			return toCountEbookResponse(resultSet);
		}
	}

	private CountEbookResponse toCountEbookResponse(ResultSet rawCount) throws Exception {
		// SUM without GROUP BY always returns exactly one row, which is NULL when nothing matches;
		// getInt then yields 0.
		rawCount.next();
		return new CountEbookResponse(rawCount.getInt("count"));
	}
}
