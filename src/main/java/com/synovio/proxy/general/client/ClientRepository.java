/*
 * Reads and writes client records in an Oracle database over plain JDBC. save binds eighteen
 * request values into an anonymous PL/SQL block that calls a stored procedure, and returns the
 * procedure's text message. get looks a client up by document number and maps the first matching
 * row into a ClientResponse. Each call opens its own connection from the default manager and
 * closes it, along with the statement, through try-with-resources, so the class keeps no state
 * between calls apart from its logger.
 */
package com.synovio.proxy.general.client;

import com.synovio.proxy.general.client.data.ClientRequest;
import com.synovio.proxy.general.client.data.ClientResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientRepository {
	/**
	 * The block declares a local message variable for the procedure's last argument and copies it
	 * into the final placeholder, giving 19 placeholders: 18 inputs, then one output. String.join
	 * inserts a space between fragments, which keeps tokens such as BEGIN and the call apart.
	 */
	private static final String PROCEDURE = 
			String.join(" ",
					"DECLARE",    
							"   message VARCHAR2(1000);",
							"BEGIN",
							"   PFAT_GRAVA_CLIENTE_PDV(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, message);",
							"   ? := message;",
							 "END;");
	
	/**
	 * A missing gender becomes 'Z' and a missing birth date becomes 01/01/1900 in DD/MM/YYYY form,
	 * for example when the LEFT JOIN finds no tcli_crediario row. The INNER JOIN drops a client
	 * whose city key has no tloc_cidade_cep row, so get returns null for that client.
	 */
	private static final String SELECT = 
			String.join(" ",
				"SELECT",
				"  c.tcli_cliente_pk                              AS id,",
				"  c.tcli_nome_razao                              AS nome,",
				"  c.tcli_endereco                                AS endereco,",
				"  c.tcli_numero_imovel                           AS numero,",
				"  c.tcli_bairro                                  AS bairro,",
				"  c.tcli_cidade_cep_fk                           AS cep,",
				"  cc.tloc_nome                                   AS city,",
				"  cc.tloc_uf_fk                                  AS uf,",
				"  c.tcli_fone1_ddd                               AS ddd,",
				"  c.tcli_fone1_prefixo                           AS prefix,",
				"  c.tcli_fone1_final                             AS phone,",
				"  c.tcli_email                                   AS email,",
				"  NVL(ccc.tcli_sexo, 'Z')                        AS gender,",
				"  TO_CHAR(",
				"    NVL(ccc.tcli_data_nascimento, TO_DATE('01/01/1900', 'DD/MM/YYYY')),",
				"    'DD/MM/YYYY'",
				"  )                                              AS birth",
				"FROM",
				"  tcli_cliente c",
				"INNER JOIN",
				"  tloc_cidade_cep cc ON cc.tloc_cidade_cep_pk = c.tcli_cidade_cep_fk",
				"LEFT JOIN",
				"  tcli_crediario ccc ON ccc.tcli_cliente_fk_pk = c.tcli_cliente_pk",
				"WHERE",
				"  c.tcli_num_documento = ?");

	private final Logger logger = LogManager.getLogger(getClass());

	public String save(ClientRequest request) throws Exception {
		logger.debug("Salvando o cliente {}.", request.getDocument());
		
		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
			try (CallableStatement cs = con.prepareCall(PROCEDURE)) {
				// The output parameter is registered after the inputs and before execute; with 18
				// inputs, messageIndex is 19.
				int messageIndex = bindProcedure(cs, request);
				cs.registerOutParameter(messageIndex, Types.VARCHAR);
				cs.execute();
				
				Object message = cs.getObject(messageIndex);
				// A null message is returned as the four-letter string "null", not as a Java null.
				return message == null ? "null" : message.toString();				
			}		
		} 
	}

	// Binds the procedure arguments in order and returns the index of the output parameter.
	private int bindProcedure(CallableStatement cs, ClientRequest request) throws SQLException {
		// Binding is positional, so this order must match the procedure's parameter order; moving
		// one entry shifts every later argument.
		String[] values = {
				request.getUnit(),
				request.getName(),
				request.getAddress(),
				request.getBlock(),
				request.getDocument(),
				request.getCEP(),
				request.getCity(),
				request.getUF(),
				request.getIbge(),
				request.getDDD(),
				request.getPrefix(),
				request.getPhone(),
				request.getEmail(),
				request.getGender(),
				request.getBirth(),
				request.getComplement(),
				request.getNumber(),
				request.getUser()};
		for (int i = 0; i < values.length; i++) {
			cs.setString(i + 1, values[i]);
		}
		return values.length + 1;
	}
	
	public ClientResponse get(ClientRequest request) throws Exception {
		logger.debug("Obtendo o cliente {}.", request.getDocument());
		
		ClientResponse response;
		
		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
			try (PreparedStatement st = con.prepareStatement(SELECT)) {
				st.setString(1, request.getDocument());
				ResultSet rawClient = st.executeQuery();
				
				response = toClientResponse(rawClient);
			}
		} 
		
		return response;
	}

	private ClientResponse toClientResponse(ResultSet rawClient) throws Exception {
		// Only the first row is read, so extra rows for the same document are ignored, and an
		// empty result gives null.
		if (!rawClient.next()) {
			return null;
		}
		return new ClientResponse(
				rawClient.getString("id"),
				rawClient.getString("nome"),
				rawClient.getString("endereco"),
				rawClient.getString("numero"),
				rawClient.getString("bairro"),
				rawClient.getString("cep"),
				rawClient.getString("city"),
				rawClient.getString("uf"),
				rawClient.getString("ddd"),
				rawClient.getString("prefix"),
				rawClient.getString("phone"),
				rawClient.getString("email"),
				rawClient.getString("gender"),
				rawClient.getString("birth"));
	}

}
