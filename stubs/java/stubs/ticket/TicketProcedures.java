// Test stand-in for the RETAIL procedures PSAP_OBTER_NUMERO_SG and PSAP_OBTER_CUPOM_DESCONTO (H2 aliases).
package stubs.ticket;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class TicketProcedures {

    private TicketProcedures() {
    }

    /** Takes the store's next insurance (H) or warranty (I) ticket number: OUT ticket, message. */
    public static Object obterNumeroSg(Connection conn, Integer unidade, Integer caixa, String tipo) throws SQLException {
        if (update(conn, "UPDATE TSAP_NUMERO_SG SET ULTIMO_NUMERO = ULTIMO_NUMERO + 1 WHERE UNIDADE = ? AND TIPO = ?",
                unidade, tipo) == 0) {
            return new Object[] {"", "Unidade " + unidade + " sem numeração de bilhetes do tipo " + tipo + "."};
        }
        try (ResultSet rs = query(conn, "SELECT ULTIMO_NUMERO FROM TSAP_NUMERO_SG WHERE UNIDADE = ? AND TIPO = ?",
                unidade, tipo)) {
            rs.next();
            return new Object[] {rs.getString(1), "Bilhete obtido com sucesso."};
        }
    }

    /**
     * Issues the campaign's discount coupon for a sale dated (DD/MM/YYYY) within the campaign and
     * worth at least its minimum; the same sale gets the same coupon again. OUT ticket, message.
     */
    public static Object obterCupomDesconto(Connection conn, Integer unidade, Integer campanha, Integer caixa,
            Integer coo, String data, String cpf, Double valor) throws SQLException {
        try (ResultSet issued = query(conn, "SELECT TICKET FROM TSAP_CUPOM_EMITIDO WHERE CAMPANHA = ? AND UNIDADE = ?"
                + " AND CAIXA = ? AND COO = ? AND DATA = TO_DATE(?, 'DD/MM/YYYY')", campanha, unidade, caixa, coo, data)) {
            if (issued.next()) {
                return new Object[] {issued.getString(1), "Cupom já emitido para esta venda."};
            }
        }
        try (ResultSet c = query(conn, "SELECT VALOR_MINIMO, CASE WHEN TO_DATE(?, 'DD/MM/YYYY') BETWEEN DATA_INICIO"
                + " AND DATA_FIM THEN 'S' ELSE 'N' END FROM TSAP_CAMPANHA_CUPOM WHERE CAMPANHA_PK = ?", data, campanha)) {
            if (!c.next()) {
                return new Object[] {"", "Campanha " + campanha + " não encontrada."};
            }
            if (c.getString(2).equals("N")) {
                return new Object[] {"", "Venda fora do período da campanha."};
            }
            if (valor < c.getDouble(1)) {
                return new Object[] {"", "Valor da venda abaixo do mínimo da campanha."};
            }
        }
        update(conn, "UPDATE TSAP_CAMPANHA_CUPOM SET ULTIMO_NUMERO = ULTIMO_NUMERO + 1 WHERE CAMPANHA_PK = ?", campanha);
        String ticket;
        try (ResultSet n = query(conn, "SELECT ULTIMO_NUMERO FROM TSAP_CAMPANHA_CUPOM WHERE CAMPANHA_PK = ?", campanha)) {
            n.next();
            ticket = String.format("%d-%06d", campanha, n.getLong(1));
        }
        update(conn, "INSERT INTO TSAP_CUPOM_EMITIDO VALUES (?, ?, ?, ?, ?, TO_DATE(?, 'DD/MM/YYYY'), ?, ?)",
                ticket, campanha, unidade, caixa, coo, data, cpf, valor);
        return new Object[] {ticket, "Cupom gerado com sucesso."};
    }

    private static PreparedStatement prepare(Connection conn, String sql, Object... values) throws SQLException {
        PreparedStatement st = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            st.setObject(i + 1, values[i]);
        }
        return st;
    }

    private static ResultSet query(Connection conn, String sql, Object... values) throws SQLException {
        PreparedStatement st = prepare(conn, sql, values);
        st.closeOnCompletion();
        return st.executeQuery();
    }

    private static int update(Connection conn, String sql, Object... values) throws SQLException {
        try (PreparedStatement st = prepare(conn, sql, values)) {
            return st.executeUpdate();
        }
    }
}
