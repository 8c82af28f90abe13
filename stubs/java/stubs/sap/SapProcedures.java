// Test stand-in (H2 aliases, see oracle.jdbc.OracleSql) for the retail database procedure
// psys_atualizar_senha_pdv, which stores a user's new point-of-sale password in TSYS_SENHA_PDV,
// and for Oracle's TO_CLOB(text), which H2 lacks (CashbackLogRepository builds its log with it).
package stubs.sap;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SapProcedures {

    private SapProcedures() {
    }

    public static Clob toClob(Connection conn, String text) throws SQLException {
        Clob clob = conn.createClob();
        // A null text gives an empty CLOB in this stub, unlike Oracle's TO_CLOB, which returns
        // NULL.
        clob.setString(1, text == null ? "" : text);
        return clob;
    }

    /** IN user, cashier, password, hash, validity (dd/mm/yyyy); OUT the result text. */
    public static Object updatePass(Connection conn, Integer user, Integer cashier, String password,
            String hash, String validity) throws SQLException {
        if (password == null || password.isEmpty()) {
            return "Senha nao informada";
        }
        java.sql.Date until;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            format.setLenient(false);
            until = new java.sql.Date(format.parse(String.valueOf(validity)).getTime());
        } catch (ParseException e) {
            return "Validade invalida: " + validity;
        }
        try (PreparedStatement st = conn.prepareStatement(
                "UPDATE TSYS_SENHA_PDV SET CAIXA = ?, SENHA = ?, HASH = ?, VALIDADE = ? WHERE USUARIO = ?")) {
            st.setObject(1, cashier);
            st.setString(2, password);
            st.setString(3, hash);
            st.setDate(4, until);
            st.setObject(5, user);
            return st.executeUpdate() == 1 ? "OK" : "Usuario " + user + " nao encontrado";
        }
    }
}
