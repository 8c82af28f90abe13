/*
 * Reads the transaction header of an insurance sale from the retail Oracle database in two shapes.
 * consult matches a transaction by day, cashier, transaction and store number among the fixed
 * types P, N, S and M. cancel matches the same keys with types taken from the request and also
 * joins the client record. Both skip any transaction that has a cancelled row with the same keys
 * on the same day. Both map only the first matching row and return null when none matches.
 */
package com.synovio.proxy.sap.insurance.mobile.persistence;

import com.synovio.proxy.sap.insurance.mobile.data.CancelInsuranceHeader;
import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceHeader;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InsuranceHeaderRepository {

    /**
     * Aliases are double-quoted so reserved words such as order and date can serve as column
     * labels. The four placeholders are day, cashier, transaction and store, in that order.
     */
    private static final String CONSULT = String.join(" ",
            "SELECT",
            "  t.numero_loja_uk                AS \"unit\",",
            "  t.numero_transacao_uk           AS \"order\",",
            "  t.numero_serie_impressora_uk    AS \"serial\",",
            "  TRUNC(t.data_hora_transacao_uk) AS \"date\",",
            "  t.valor_bruto                   AS \"total\",",
            "  t.vendedor                      AS \"salesman\",",
            "  t.cancelada                     AS \"status\",",
            "  t.observacao                    AS \"notes\",",
            "  t.numero_pdv_uk                 AS \"cashier\"",
            "FROM",
            "  ttransacao t",
            "WHERE",
            "    TRUNC(t.data_hora_transacao_uk) = ?",
            "  AND t.numero_pdv_uk               = ?",
            "  AND t.numero_transacao_uk         = ?",
            "  AND t.numero_loja_uk              = ?",
            "  AND t.tipo in ('P', 'N', 'S', 'M')",
            "  AND NOT EXISTS(",
            "    SELECT *",
            "    FROM ttransacao t2",
            "    WHERE",
            "          t2.numero_loja_uk                = t.numero_loja_uk",
            "      AND t2.numero_transacao_uk           = t.numero_transacao_uk",
            "      AND t2.numero_pdv_uk                 = t.numero_pdv_uk",
            "      AND t2.numero_serie_impressora_uk    = t.numero_serie_impressora_uk",
            "      AND TRUNC(t2.data_hora_transacao_uk) = TRUNC(t.data_hora_transacao_uk)",
            "      AND t2.cancelada                     = 'S'",
            "  )"
    );

    /**
     * The %s is filled with one placeholder per requested type before preparing. Because of the
     * inner join, a transaction with no row in ttransacao_cliente_segcel yields no header.
     */
    private static final String CANCEL = String.join(" ",
            "SELECT",
            "  t.id_pk                         AS \"id\",",
            "  t.numero_loja_uk                AS \"store\",",
            "  t.numero_transacao_uk           AS \"transaction\",",
            "  t.numero_serie_impressora_uk    AS \"serie\",",
            "  t.numero_pdv_uk                 AS \"pdv\",",
            "  t.numero_impressora             AS \"printer\",",
            "  TRUNC(t.data_hora_transacao_uk) AS \"date\",",
            "  t.vendedor                      AS \"vendor\",",
            "  t.valor_liquido                 AS \"value\",",
            "  t.cancelada                     AS \"cancelled\",",
            "  t.observacao                    AS \"description\",",
            "  t.segcel_cupom_origem           AS \"coupon\",",
            "  tc.nome                         AS \"name\",",
            "  tc.sexo                         AS \"gender\",",
            "  tc.data_nasc                    AS \"birth\",",
            "  tc.tipo_pessoa                  AS \"personType\",",
            "  tc.num_documento                AS \"document\",",
            "  tc.endereco                     AS \"address\",",
            "  tc.numero                       AS \"number\",",
            "  tc.bairro                       AS \"block\",",
            "  tc.cep                          AS \"cep\",",
            "  tc.cidade                       AS \"city\",",
            "  tc.uf                           AS \"uf\",",
            "  tc.fone_ddd                     AS \"ddd\",",
            "  tc.fone_prefixo                 AS \"prefix\",",
            "  tc.fone_sufixo                  AS \"sufix\",",
            "  tc.estado_civil                 AS \"civilState\",",
            "  t.tipo                          AS \"type\"",
            "FROM",
            "  ttransacao t",
            "INNER JOIN",
            "  ttransacao_cliente_segcel tc ON tc.transacao_fk_uk = t.id_pk",
            "WHERE",
            "    TRUNC(t.data_hora_transacao_uk) = ?",
            "  AND t.numero_pdv_uk               = ?",
            "  AND t.numero_transacao_uk         = ?",
            "  AND t.numero_loja_uk              = ?",
            "  AND t.tipo                        IN (%s)",
            "  AND NOT EXISTS(",
            "    SELECT",
            "      *",
            "    FROM",
            "      ttransacao t2",
            "    WHERE",
            "        t2.numero_loja_uk                  = t.numero_loja_uk",
            "      AND t2.numero_transacao_uk           = t.numero_transacao_uk",
            "      AND t2.numero_pdv_uk                 = t.numero_pdv_uk",
            "      AND t2.numero_serie_impressora_uk    = t.numero_serie_impressora_uk",
            "      AND TRUNC(t2.data_hora_transacao_uk) = TRUNC(t.data_hora_transacao_uk)",
            "      AND t2.cancelada                     = 'S'",
            "  )"
    );

    public ConsultInsuranceHeader consult(InsuranceRequest request) throws Exception {
        // Each call opens its own connection from the retail manager and closes it on exit, even
        // when the query throws.
        try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            try (PreparedStatement st = con.prepareStatement(CONSULT)) {
                // The binding order must follow the WHERE clause: date, cashier, order, unit. The
                // date is compared with a truncated day, so a bound value with a nonzero time of
                // day cannot match.
                st.setObject(1, request.getDate());
                st.setObject(2, request.getCashier());
                st.setObject(3, request.getOrder());
                st.setObject(4, request.getUnit());
                ResultSet rawHeader = st.executeQuery();
                // The result set is consumed before the statement closes, because closing the
                // statement also closes it.
                return toConsultInsuranceHeader(rawHeader);
            }
        }
    }

    /**
     * Only the first row is mapped and any further rows are ignored. No row gives null, which
     * callers must handle.
     */
    private ConsultInsuranceHeader toConsultInsuranceHeader(ResultSet rawHeader) throws Exception {
        if (!rawHeader.next()) {
            return null;
        }
        // Values are read as strings by alias, so numeric and date columns arrive in the driver's
        // text form.
        return new ConsultInsuranceHeader(
                rawHeader.getString("unit"),
                rawHeader.getString("order"),
                rawHeader.getString("serial"),
                rawHeader.getString("date"),
                rawHeader.getString("total"),
                rawHeader.getString("salesman"),
                rawHeader.getString("status"),
                rawHeader.getString("notes"),
                rawHeader.getString("cashier")
        );
    }

    /**
     * Binds date, cashier, order and store to the first four placeholders, then each parsed type
     * from position 5 on. Example: type "'P','S'" gives "?, ?", with P and S bound at positions 5
     * and 6.
     */
    public CancelInsuranceHeader cancel(InsuranceRequest request) throws Exception {
        try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            // String.valueOf turns the type into text whatever its declared type, so the local
            // inValues can split it.
            List<String> types = inValues(String.valueOf(request.getType()));
            // %s is replaced only by question marks, so the type values never enter the SQL text.
            String sql = String.format(CANCEL, String.join(", ", Collections.nCopies(types.size(), "?")));
            try (PreparedStatement st = con.prepareStatement(sql)) {
                int index = 1;
                st.setObject(index++, request.getDate());
                st.setObject(index++, request.getCashier());
                st.setObject(index++, request.getOrder());
                st.setObject(index++, request.getUnit());
                for (String type : types) {
                    st.setString(index++, type);
                }
                ResultSet rawCancelHeader = st.executeQuery();
                // Read before the statement closes, because closing it closes this result set too.
                return toCancelInsuranceHeader(rawCancelHeader);
            }
        }
    }

    /**
     * Splits on commas and trims. An item wrapped in single quotes loses them and has each doubled
     * quote collapsed, so "'A''B'" becomes "A'B" and an unquoted "M" stays "M". Blank input yields
     * an empty list, so no type placeholders are generated.
     */
    private static List<String> inValues(String list) {
        List<String> values = new ArrayList<>();
        if (list.trim().isEmpty()) {
            return values;
        }
        for (String item : list.split(",")) {
            String value = item.trim();
            // The length check stops a lone quote character from counting as both the opening and
            // the closing quote; otherwise substring(1, 0) would throw.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            }
            values.add(value);
        }
        return values;
    }

    /**
     * Maps the first row only and returns null when the query matched nothing. The id column is
     * the transaction primary key that the item and payment tables reference through
     * transacao_fk_uk.
     */
    private CancelInsuranceHeader toCancelInsuranceHeader(ResultSet rawCancelHeader) throws Exception {
        if (!rawCancelHeader.next()) {
            return null;
        }
        // The argument order must match the CancelInsuranceHeader constructor exactly, because
        // every value is passed as a string by position.
        return new CancelInsuranceHeader(
                rawCancelHeader.getString("id"),
                rawCancelHeader.getString("store"),
                rawCancelHeader.getString("transaction"),
                rawCancelHeader.getString("serie"),
                rawCancelHeader.getString("pdv"),
                rawCancelHeader.getString("printer"),
                rawCancelHeader.getString("date"),
                rawCancelHeader.getString("vendor"),
                rawCancelHeader.getString("value"),
                rawCancelHeader.getString("cancelled"),
                rawCancelHeader.getString("description"),
                rawCancelHeader.getString("coupon"),
                rawCancelHeader.getString("name"),
                rawCancelHeader.getString("gender"),
                rawCancelHeader.getString("birth"),
                rawCancelHeader.getString("personType"),
                rawCancelHeader.getString("document"),
                rawCancelHeader.getString("address"),
                rawCancelHeader.getString("number"),
                rawCancelHeader.getString("block"),
                rawCancelHeader.getString("cep"),
                rawCancelHeader.getString("city"),
                rawCancelHeader.getString("uf"),
                rawCancelHeader.getString("ddd"),
                rawCancelHeader.getString("prefix"),
                rawCancelHeader.getString("sufix"),
                rawCancelHeader.getString("civilState"),
                rawCancelHeader.getString("type")
        );
    }

}
