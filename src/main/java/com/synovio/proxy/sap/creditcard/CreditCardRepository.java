/*
 * Reads and inserts credit card activation rows in TATIVACAO_CARTAO using connections from the
 * retail Oracle connection manager. consult looks up a row by hash and maps it to a CreditCard or
 * null, and activate inserts every field of a CreditCard as a new row. Each call opens and closes
 * its own connection and statement.
 */
package com.synovio.proxy.sap.creditcard;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreditCardRepository {
	/**
	 * DATA is returned as dd/mm/yyyy text, the same format ACTIVATE parses with to_date, so a
	 * consulted date can be inserted unchanged.
	 */
	private static final String CONSULT = String.join(
			" ",
			"SELECT",
			"   CENTRO, HASH, COO, CAIXA, SERIAL, TO_CHAR(DATA, 'dd/mm/yyyy') AS DATA, HORA, VALOR, DESCONTO, PERCENTUAL, VALOR_ATIVACAO",
			"FROM",
			"   TATIVACAO_CARTAO",
			"WHERE",
			"   HASH = ?");
	
	private static final String ACTIVATE = String.join(
			" ",
			"INSERT INTO TATIVACAO_CARTAO",
			"(CENTRO, HASH, COO, CAIXA, SERIAL, DATA, HORA, VALOR, DESCONTO, PERCENTUAL, VALOR_ATIVACAO)",
			"VALUES",
			"(?, ?, ?, ?, ?,  to_date(?, 'dd/mm/yyyy'), ?, ?, ?, ?, ?)");
	
	private final Logger logger;
	
	public CreditCardRepository() {
		this.logger = LogManager.getLogger(CreditCardRepository.class);
	}
	
	public CreditCard consult(CreditCard creditCard) throws Exception {
		this.logger.debug("Consultando o cart\u00e3o de cr\u00e9dito: {}.", creditCard.getHash());
		// try-with-resources closes the statement, then the connection, even when an exception
		// escapes; closing the statement also closes its ResultSet.
		try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
			try (PreparedStatement st = con.prepareStatement(CONSULT)) {
				st.setString(1, creditCard.getHash());
				ResultSet rawCreditCard = st.executeQuery();
				// Only the first matching row is mapped, even if several rows share the hash.
				return toCreditCard(rawCreditCard);
			}
		}
	}
	
	private CreditCard toCreditCard(ResultSet rawCreditCard) throws Exception {
		// No row for the hash yields null, not an exception.
		if (!rawCreditCard.next()) {
			return null;
		}
		return new CreditCard(
				rawCreditCard.getInt("centro"),
				rawCreditCard.getString("hash"),
				rawCreditCard.getInt("coo"),
				rawCreditCard.getInt("caixa"),
				rawCreditCard.getString("serial"),
				rawCreditCard.getString("data"),
				rawCreditCard.getString("hora"),
				rawCreditCard.getString("valor"),
				rawCreditCard.getString("desconto"),
				rawCreditCard.getString("percentual"),
				rawCreditCard.getString("valor_ativacao"));
	}
	
	/**
	 * All eleven parameters are bound in the column order of ACTIVATE.
	 */
	public void activate(CreditCard creditCard) throws Exception {
		this.logger.debug("Ativando o cart\u00e3o de cr\u00e9dito: {}.", creditCard.getHash());
		try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
			try (PreparedStatement st = con.prepareStatement(ACTIVATE)) {
				st.setInt(1, creditCard.getCenter());
				st.setString(2, creditCard.getHash());
				st.setInt(3, creditCard.getCoo());
				st.setInt(4, creditCard.getCashier());
				st.setString(5, creditCard.getSerial());
				// The date must be day/month/four-digit-year text, or Oracle's to_date rejects the
				// insert.
				st.setString(6, creditCard.getDate());
				st.setString(7, creditCard.getHour());
				// The money fields are converted from text; a value written with a comma, such as
				// 12,50, throws NumberFormatException before anything is executed.
				st.setBigDecimal(8, toNumber(creditCard.getValue()));
				st.setBigDecimal(9, toNumber(creditCard.getDiscount()));
				st.setBigDecimal(10, toNumber(creditCard.getPercent()));
				st.setBigDecimal(11, toNumber(creditCard.getActivationValue()));
				st.executeUpdate();
			}
		}
	}
	
	// numeric columns arrive as text with a dot as decimal separator; null becomes SQL NULL
	private BigDecimal toNumber(String value) {
		// Surrounding spaces are removed first, so " 10.5 " becomes 10.5; blank text still throws
		// NumberFormatException.
		return value == null ? null : new BigDecimal(value.trim());
	}
}
