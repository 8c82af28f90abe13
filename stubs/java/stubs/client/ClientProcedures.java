// Test stand-in for the PROTON procedure PFAT_GRAVA_CLIENTE_PDV (H2 alias).
package stubs.client;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class ClientProcedures {

    private ClientProcedures() {
    }

    /**
     * Inserts or updates the client of the document (and its CEP, gender and DD/MM/YYYY birth
     * date); the OUT value is the message.
     */
    public static Object gravaClientePdv(Connection conn, String unit, String name, String address, String block,
            String document, String cep, String city, String uf, String ibge, String ddd, String prefix, String phone,
            String email, String gender, String birth, String complement, String number, String user)
            throws SQLException {
        if (blank(document)) {
            return "Documento do cliente não informado.";
        }
        if (!exists(conn, "SELECT 1 FROM TLOC_CIDADE_CEP WHERE TLOC_CIDADE_CEP_PK = ?", cep)) {
            if (blank(city)) {
                return "CEP " + cep + " não encontrado.";
            }
            update(conn, "INSERT INTO TLOC_CIDADE_CEP (TLOC_CIDADE_CEP_PK, TLOC_NOME, TLOC_UF_FK, TLOC_CODIGO_IBGE) VALUES (?, ?, ?, ?)", cep, city, uf, ibge);
        }
        boolean known = exists(conn, "SELECT 1 FROM TCLI_CLIENTE WHERE TCLI_NUM_DOCUMENTO = ?", document);
        if (!known) {
            update(conn, "INSERT INTO TCLI_CLIENTE (TCLI_CLIENTE_PK, TCLI_NUM_DOCUMENTO) SELECT NVL(MAX(TCLI_CLIENTE_PK), 0) + 1,"
                    + " ? FROM TCLI_CLIENTE", document);
        }
        update(conn, "UPDATE TCLI_CLIENTE SET TCLI_NOME_RAZAO = ?, TCLI_ENDERECO = ?, TCLI_NUMERO_IMOVEL = ?,"
                + " TCLI_COMPLEMENTO = ?, TCLI_BAIRRO = ?, TCLI_CIDADE_CEP_FK = ?, TCLI_FONE1_DDD = ?, TCLI_FONE1_PREFIXO = ?,"
                + " TCLI_FONE1_FINAL = ?, TCLI_EMAIL = ?, TCLI_UNIDADE_FK = ?, TCLI_USUARIO_FK = ? WHERE TCLI_NUM_DOCUMENTO = ?",
                name, address, number, complement, block, cep, ddd, prefix, phone, email, unit, user, document);
        if (!blank(gender) || !blank(birth)) {
            update(conn, "MERGE INTO TCLI_CREDIARIO (TCLI_CLIENTE_FK_PK, TCLI_SEXO, TCLI_DATA_NASCIMENTO) KEY (TCLI_CLIENTE_FK_PK)"
                    + " SELECT TCLI_CLIENTE_PK, NULLIF(?, ''), TO_DATE(NULLIF(?, ''), 'DD/MM/YYYY') FROM TCLI_CLIENTE"
                    + " WHERE TCLI_NUM_DOCUMENTO = ?", gender, birth, document);
        }
        return known ? "Cliente alterado com sucesso." : "Cliente incluído com sucesso.";
    }

    // Oracle (and H2 in Oracle mode) hands an empty text over as null.
    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    private static boolean exists(Connection conn, String sql, Object value) throws SQLException {
        try (PreparedStatement st = conn.prepareStatement(sql)) {
            st.setObject(1, value);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next();
            }
        }
    }

    private static void update(Connection conn, String sql, Object... values) throws SQLException {
        try (PreparedStatement st = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }
}
