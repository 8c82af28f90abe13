// Test stand-in for the PROTON procedures PFAT_STATUS_NOTA_CREDITO, PFAT_VALIDA_CREDITO_OFF, PFAT_STATUS_TROCA,
// PFAT_RETORNA_TROCA_PDV and PFAT_FINALIZA_TROCA_PDV (H2 aliases over the tables of transaction.sql).
package stubs.transaction;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Each returns its OUT values in Oracle order. The status procedures answer result "OK" when the
 * action was done and a message otherwise; actions are C (query), U (use) and E (undo a use).
 * Items of an exchange (RFAT_ITENS_TROCA_PDV): RFAT_QUANTIDADE sold, RFAT_UTILIZADO exchanged
 * already, RFAT_TOTAL still exchangeable; on finish RFAT_QUANTIDADE is what is exchanged now.
 */
public final class TransactionProcedures {

    private static final String OK = "OK";

    private TransactionProcedures() {
    }

    /** (unit, note, cashier, action, customer, value, OUT balance, OUT result). */
    public static Object statusNotaCredito(Connection conn, Integer unit, Integer note, Integer cashier, String action,
            BigDecimal customer, BigDecimal value) throws SQLException {
        String name = "Nota de crédito " + note;
        Object[] row = row(conn, "SELECT tfat_cliente_fk, tfat_valor, tfat_saldo FROM tfat_nota_credito"
                + " WHERE tfat_unidade_fk_pk = ? AND tfat_nota_credito_pk = ?", unit, note);
        if (row == null) {
            return new Object[] {null, name + " não encontrada."};
        }
        if (customer != null && customer.compareTo((BigDecimal) row[0]) != 0) {
            return new Object[] {null, name + " pertence a outro cliente."};
        }
        BigDecimal total = (BigDecimal) row[1];
        BigDecimal balance = (BigDecimal) row[2];
        if ("E".equals(action)) {
            balance = total.min(balance.add(value != null ? value : total.subtract(balance)));
        } else if (!"C".equals(action) && !"U".equals(action)) {
            return new Object[] {null, "Ação " + action + " inválida."};
        } else if (balance.signum() == 0) {
            return new Object[] {balance, name + " sem saldo."};
        } else if ("U".equals(action)) {
            BigDecimal used = value != null ? value : balance;
            if (used.compareTo(balance) > 0) {
                return new Object[] {balance, "Valor " + used + " superior ao saldo " + balance + " da " + name + "."};
            }
            balance = balance.subtract(used);
        }
        update(conn, "UPDATE tfat_nota_credito SET tfat_saldo = ?, tfat_caixa_uso = ?"
                + " WHERE tfat_unidade_fk_pk = ? AND tfat_nota_credito_pk = ?", balance, cashier, unit, note);
        return new Object[] {balance, OK};
    }

    /** (user, -, unit, customer, -, -, -, OUT available credit, OUT result). */
    public static Object validaCreditoOff(Connection conn, Integer user, String unused2, Integer unit, BigDecimal customer,
            String unused5, String unused6, String unused7) throws SQLException {
        Object[] row = row(conn, "SELECT tfat_limite - tfat_utilizado, tfat_bloqueado FROM tfat_credito_cliente"
                + " WHERE tfat_unidade_fk_pk = ? AND tfat_cliente_fk_pk = ?", unit, customer);
        if (row == null) {
            return new Object[] {null, "Cliente " + customer + " sem crédito na unidade " + unit + "."};
        }
        if ("S".equals(row[1])) {
            return new Object[] {BigDecimal.ZERO, "Cliente " + customer + " bloqueado para crédito."};
        }
        return new Object[] {row[0], OK};
    }

    /** (unit, exchange, cashier, action, OUT sale COO, OUT value, OUT result). */
    public static Object statusTroca(Connection conn, Integer unit, Integer exchange, Integer cashier, String action)
            throws SQLException {
        String name = "Troca " + exchange;
        Object[] row = row(conn, "SELECT tfat_coo, tfat_valor, tfat_status FROM tfat_troca"
                + " WHERE tfat_unidade_fk_pk = ? AND tfat_troca_pk = ?", unit, exchange);
        if (row == null) {
            return new Object[] {null, null, name + " não encontrada."};
        }
        boolean open = "A".equals(row[2]);
        String result = OK;
        if (!"C".equals(action) && !"U".equals(action) && !"E".equals(action)) {
            result = "Ação " + action + " inválida.";
        } else if (open == "E".equals(action)) {
            result = open ? name + " não está em uso." : name + " já utilizada.";
        } else if (!"C".equals(action)) {
            update(conn, "UPDATE tfat_troca SET tfat_status = ?, tfat_caixa_uso = ?"
                    + " WHERE tfat_unidade_fk_pk = ? AND tfat_troca_pk = ?", open ? "U" : "A", open ? cashier : null,
                    unit, exchange);
        }
        return new Object[] {row[0], row[1], result};
    }

    /**
     * (unit, cashier, coo, date, OUT customer code, name, street, district, cep, cpf, note, serial,
     * message): the sale's customer, and its items put in RFAT_ITENS_TROCA_PDV.
     */
    public static Object retornaTrocaPdv(Connection conn, Integer unit, Integer cashier, Integer coo, Timestamp date)
            throws SQLException {
        update(conn, "DELETE FROM RFAT_ITENS_TROCA_PDV");
        Object[] sale = row(conn, "SELECT s.tfat_cliente_fk, c.tcli_nome_razao, c.tcli_endereco, c.tcli_bairro,"
                + " c.tcli_cidade_cep_fk, c.tcli_num_documento, s.tfat_nota, s.tfat_serie FROM tfat_cupom_pdv s"
                + " LEFT JOIN tcli_cliente c ON c.tcli_cliente_pk = s.tfat_cliente_fk"
                + " WHERE s.tfat_unidade_fk_pk = ? AND s.tfat_caixa_fk_pk = ? AND s.tfat_coo_pk = ? AND s.tfat_data_pk = ?",
                unit, cashier, coo, date);
        if (sale == null) {
            return new Object[] {null, null, null, null, null, null, null, null,
                "Cupom " + coo + " do caixa " + cashier + " não encontrado."};
        }
        update(conn, "INSERT INTO RFAT_ITENS_TROCA_PDV SELECT tfat_codigo_pri, tfat_codigo_sec, tfat_descricao,"
                + " tfat_quantidade, tfat_quantidade - tfat_qtde_trocada, tfat_quantidade * tfat_valor_unitario,"
                + " tfat_qtde_trocada, tfat_valor_unitario FROM tfat_cupom_pdv_item WHERE tfat_unidade_fk_pk = ?"
                + " AND tfat_caixa_fk_pk = ? AND tfat_coo_fk_pk = ? AND tfat_data_fk_pk = ?", unit, cashier, coo, date);
        return new Object[] {sale[0], sale[1], sale[2], sale[3], text(sale[4]), sale[5], sale[6], sale[7], null};
    }

    /**
     * (unit, reason, operator, date 'dd/MM/yyyy', customer code, coo, cashier, name, street,
     * district, cep, cpf, ibge, uf, city, OUT message, OUT exchange number): takes the quantities in
     * RFAT_ITENS_TROCA_PDV back from the sale and makes an open exchange voucher of their value.
     */
    public static Object finalizaTrocaPdv(Connection conn, Integer unit, String reason, Integer operator, String date,
            Integer code, Integer coo, Integer cashier, String name, String street, String district, String cep,
            String cpf, String ibge, String uf, String city) throws SQLException {
        Timestamp day = Timestamp.valueOf(LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay());
        String itemKey = " WHERE tfat_unidade_fk_pk = ? AND tfat_caixa_fk_pk = ? AND tfat_coo_fk_pk = ?"
                + " AND tfat_data_fk_pk = ? AND tfat_codigo_pri = ? AND tfat_codigo_sec = ?";
        BigDecimal value = BigDecimal.ZERO;
        try (PreparedStatement st = conn.prepareStatement(
                "SELECT RFAT_PRI, RFAT_SEC, RFAT_QUANTIDADE FROM RFAT_ITENS_TROCA_PDV WHERE RFAT_QUANTIDADE > 0")) {
            ResultSet items = st.executeQuery();
            while (items.next()) {
                Object pri = items.getObject(1);
                Object sec = items.getObject(2);
                BigDecimal quantity = items.getBigDecimal(3);
                Object[] sold = row(conn, "SELECT tfat_quantidade - tfat_qtde_trocada, tfat_valor_unitario"
                        + " FROM tfat_cupom_pdv_item" + itemKey, unit, cashier, coo, day, pri, sec);
                if (sold == null) {
                    throw new SQLException("Item " + pri + "/" + sec + " não pertence ao cupom " + coo + ".");
                }
                if (quantity.compareTo((BigDecimal) sold[0]) > 0) {
                    throw new SQLException("Quantidade " + quantity.stripTrailingZeros().toPlainString() + " do item "
                            + pri + "/" + sec + " superior à disponível ("
                            + ((BigDecimal) sold[0]).stripTrailingZeros().toPlainString() + ").");
                }
                update(conn, "UPDATE tfat_cupom_pdv_item SET tfat_qtde_trocada = tfat_qtde_trocada + ?" + itemKey,
                        quantity, unit, cashier, coo, day, pri, sec);
                value = value.add(quantity.multiply((BigDecimal) sold[1]));
            }
        }
        if (value.signum() == 0) {
            throw new SQLException("Nenhum item informado para a troca.");
        }
        Integer number = ((Number) row(conn, "SELECT NVL(MAX(tfat_troca_pk), 0) + 1 FROM tfat_troca"
                + " WHERE tfat_unidade_fk_pk = ?", unit)[0]).intValue();
        value = value.setScale(2, java.math.RoundingMode.HALF_UP);
        update(conn, "INSERT INTO tfat_troca VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'A', NULL)",
                unit, number, cashier, coo, day, reason, operator, code, name, cpf, value);
        return new Object[] {"Troca " + number + " gerada no valor de " + value + ".", new BigDecimal(number)};
    }

    private static Object[] row(Connection conn, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = prepare(conn, sql, params)) {
            ResultSet rs = st.executeQuery();
            if (!rs.next()) {
                return null;
            }
            Object[] row = new Object[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = rs.getObject(i + 1);
            }
            return row;
        }
    }

    private static void update(Connection conn, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = prepare(conn, sql, params)) {
            st.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
        PreparedStatement st = conn.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            st.setObject(i + 1, params[i]);
        }
        return st;
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
