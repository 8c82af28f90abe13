/*
 * Looks up the access token stored for a unit by running a parameterized query on a connection
 * from the default Oracle connection manager, closing the statement and connection when done.
 */
package com.synovio.proxy.general.promotion.mercafacil;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class MercafacilPromotionRepository {

    private static final String SELECT_TOKEN = String.join(
            " "
            , "SELECT tedi_mercafacil_chave_acesso AS token"
            , "FROM tedi_int_mercafacil"
            , "WHERE tedi_unidade_fk_pk = ?"
    );

    public String token(final String unit) throws Exception {
        try (final Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            try (final PreparedStatement st = con.prepareStatement(SELECT_TOKEN)) {
                st.setString(1, unit);
                ResultSet rawToken = st.executeQuery();
                // Moves to the first matching row; any further rows are ignored.
                rawToken.next();
                return rawToken.getString("token");
            }
        }
    }

}
