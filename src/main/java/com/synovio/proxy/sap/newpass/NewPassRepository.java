/*
 * Updates a point-of-sale user's password by calling the PSYS_ATUALIZAR_SENHA_PDV procedure
 * through the retail connection manager. The five request fields go in as inputs, and the
 * procedure's sixth, VARCHAR output is returned as a NewPassResponse. Each call opens and closes
 * its own connection and statement.
 */
package com.synovio.proxy.sap.newpass;

import com.synovio.proxy.sap.newpass.data.NewPassRequest;
import com.synovio.proxy.sap.newpass.data.NewPassResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class NewPassRepository {

	/**
	 * Procedure PSYS_ATUALIZAR_SENHA_PDV.
	 */
	private static final String PROCEDURE_UPDATE_PASS = "{call psys_atualizar_senha_pdv(?,?,?,?,?,?)}";

	/**
	 * Logger.
	 */
	private final Logger logger;

	/**
	 * Construtor padrão.
	 */
	public NewPassRepository() {
		logger = LogManager.getLogger(NewPassRepository.class);
	}

	/**
	 * Chama a procedure PSYS_ATUALIZAR_SENHA_PDV.
	 * @param request dados da senha do usuário.
	 * @return resultado da procedure.
	 */
	public NewPassResponse updatePass(NewPassRequest request) throws Exception {

		logger.debug("Chamando procedure PSYS_ATUALIZAR_SENHA_PDV.");

		// Try-with-resources closes the statement and then the connection, even when execution
		// fails; any SQL exception reaches the caller.
		try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
				CallableStatement cs = con.prepareCall(PROCEDURE_UPDATE_PASS);) {

			// Positions 1 to 5 must follow the procedure's parameter order: user, cashier,
			// password, hash, validity.
			cs.setInt(1, request.user);
			cs.setInt(2, request.cashier);
			cs.setString(3, request.password);
			cs.setString(4, request.hash);
			cs.setString(5, request.validity);

			// Position 6 must be registered before execute, or its value cannot be read
			// afterwards.
			cs.registerOutParameter(6, Types.VARCHAR);
			cs.execute();

			return new NewPassResponse(cs.getObject(6).toString());
		}
	}
}
