/*
 * Looks up the highest toff_numero_nota_pk stored for one unit and series and wraps it in a
 * LastPointerResponse. get binds the request's unit and serie to a single query.
 * toLastPointerResponse then reads the one row it returns.
 */
package com.synovio.proxy.general.lastpointer;

import com.synovio.proxy.general.lastpointer.data.LastPointerRequest;
import com.synovio.proxy.general.lastpointer.data.LastPointerResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LastPointerRepository {
	/**
	 * MAX without GROUP BY always yields exactly one row, so when nothing matches the unit and
	 * series, pointer comes back as SQL NULL rather than as an empty result.
	 */
	private static final String SELECT = String.join(" ", "SELECT MAX(toff_numero_nota_pk) AS pointer", "FROM toff_evento_nfce", "WHERE toff_unidade_fk_pk = ? AND toff_serie_nota_pk = ?");
	
	private final Logger logger = LogManager.getLogger(getClass());

	public LastPointerResponse get(LastPointerRequest request) throws Exception {
		logger.debug("Obtendo o ponteiro de nota {}.", request.getUnit());
		// Connection and statement close when the block exits, even on a SQLException. Closing the
		// statement also closes its result set, which is why the row is read inside the block.
		try(Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection(); PreparedStatement st = con.prepareStatement(SELECT)) {
			st.setString(1, request.getUnit());
			st.setString(2, request.getSerie());
			ResultSet rawPointer = st.executeQuery();
			return this.toLastPointerResponse(rawPointer);
		}
	}

	private LastPointerResponse toLastPointerResponse(ResultSet rawPointer) throws Exception {
		// With the aggregate query a row is present, so "no pointer yet" reaches callers as a
		// response whose getPointer is null, not as a null response.
		if(!rawPointer.next()) {
			return null;
		}
		
		return new LastPointerResponse(rawPointer.getString("pointer"));
	}

}
