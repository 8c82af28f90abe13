// Test stand-in for the PROTON procedure pfat_bloquei0_pedido_venda and function fcad_dev_dados_merc (H2 aliases).
package stubs.presale;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class PreSaleProcedures {

    private PreSaleProcedures() {
    }

    /**
     * pfat_bloquei0_pedido_venda(unidade, pedido, usuario, origem 'A' live / 'H' history, bloqueio
     * 'S' take / 'N' release, OUT mensagem): holds the pre-sale for the user; the message is NULL
     * when done, else why not.
     */
    public static Object bloqueiaPedidoVenda(Connection conn, Integer unidade, Integer pedido, Integer usuario,
            String origem, String bloqueio) throws SQLException {
        String table = "H".equals(origem) ? "tped_historico_venda" : "tped_pedido_venda";
        String where = " WHERE tped_unidade_fk_pk = ? AND tped_numero_pedido_pk = ?";
        Integer holder;
        try (PreparedStatement st = conn.prepareStatement("SELECT tped_usuario_bloqueio FROM " + table + where)) {
            st.setObject(1, unidade);
            st.setObject(2, pedido);
            ResultSet rs = st.executeQuery();
            if (!rs.next()) {
                return "Pedido " + pedido + " não encontrado.";
            }
            holder = rs.getObject(1, Integer.class);
        }
        if (holder != null && !holder.equals(usuario)) {
            return "Pedido " + pedido + " bloqueado pelo usuário " + holder + ".";
        }
        try (PreparedStatement st = conn.prepareStatement("UPDATE " + table + " SET tped_usuario_bloqueio = ?" + where)) {
            st.setObject(1, "S".equals(bloqueio) ? usuario : null);
            st.setObject(2, unidade);
            st.setObject(3, pedido);
            st.executeUpdate();
        }
        return null;
    }

    /**
     * fcad_dev_dados_merc(unidade, pri, sec, tipo): 1 gives the product's unique NF-e XML name, 2 the
     * unit's additional information about it; anything else NULL.
     */
    public static String devDadosMerc(Connection conn, Integer unidade, Integer pri, Integer sec, Integer tipo)
            throws SQLException {
        String sql;
        Object[] keys;
        if (Integer.valueOf(1).equals(tipo)) {
            sql = "SELECT x.tmer_nome_unico_xml FROM tmer_mercadoria m JOIN tmer_codigo_unico_xml_nfe x"
                    + " ON x.tmer_codigo_pri_fk_pk = m.tmer_codigo_pri_pk AND x.tmer_qtde_emb_venda_pk = m.tmer_qtde_emb_venda"
                    + " AND x.tmer_unidade_fisica_fk_pk = m.tmer_unidade_fisica_fk"
                    + " WHERE m.tmer_codigo_pri_pk = ? AND m.tmer_codigo_sec_pk = ?";
            keys = new Object[] {pri, sec};
        } else if (Integer.valueOf(2).equals(tipo)) {
            sql = "SELECT tmer_informacao_adicional FROM tmer_estoque"
                    + " WHERE tmer_unidade_fk_pk = ? AND tmer_codigo_pri_fk_pk = ? AND tmer_codigo_sec_fk_pk = ?";
            keys = new Object[] {unidade, pri, sec};
        } else {
            return null;
        }
        try (PreparedStatement st = conn.prepareStatement(sql)) {
            for (int i = 0; i < keys.length; i++) {
                st.setObject(i + 1, keys[i]);
            }
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
