/*
 * Test stand-in for the PROTON database procedure PSYS_MONITORAMENTO_INTEGRACAO (an H2 alias, see
 * oracle.jdbc.OracleSql): it refreshes TMON_MONITORAMENTO from the orders not yet integrated.
 */
package stubs.routines;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public final class RoutinesProcedures {

    private RoutinesProcedures() {
    }

    /** One row per store and cashier with orders whose toff_integrado is not 'S'. */
    public static void monitoramentoIntegracao(Connection conn) throws SQLException {
        try (Statement st = conn.createStatement()) {
            st.executeUpdate("DELETE FROM TMON_MONITORAMENTO");
            st.executeUpdate("INSERT INTO TMON_MONITORAMENTO"
                    + " SELECT u.tund_cnpj, p.toff_unidade_fk_pk, p.toff_caixa_fk_pk, MAX(p.toff_host_pdv), COUNT(*),"
                    + " COUNT(CASE WHEN NVL(p.toff_integrado, 'N') <> 'S' THEN 1 END), MAX(p.toff_data_pedido)"
                    + " FROM toff_pedido_ws p JOIN tund_unidade u ON u.tund_unidade_pk = p.toff_unidade_fk_pk"
                    + " GROUP BY u.tund_cnpj, p.toff_unidade_fk_pk, p.toff_caixa_fk_pk"
                    + " HAVING COUNT(CASE WHEN NVL(p.toff_integrado, 'N') <> 'S' THEN 1 END) > 0");
        }
    }
}
