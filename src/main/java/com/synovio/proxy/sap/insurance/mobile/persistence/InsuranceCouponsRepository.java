/*
 * Looks up the coupons linked to an insurance sale. consult opens a retail Oracle connection and
 * expands the request's comma-separated type list into one placeholder per value. It then binds
 * date, store, types and source coupon in that order and maps each row to a
 * ConsultInsuranceCoupon.
 */
package com.synovio.proxy.sap.insurance.mobile.persistence;

import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceCoupon;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class InsuranceCouponsRepository {

    /**
     * The %s is replaced by the placeholder list before preparing. A row must be uncancelled and
     * have no cancelled row with the same store, transaction, pdv and printer serial numbers on
     * the same day.
     */
    private static final String COUPONS = String.join(" ",
            "SELECT",
            "  t.numero_transacao_uk AS coupon,",
            "  t.tipo                AS type",
            "FROM",
            "  ttransacao t",
            "WHERE TRUNC(t.segcel_data_origem) = ?",
            "  AND t.numero_loja_uk = ?",
            "  AND t.tipo in (%s)",
            "  AND t.segcel_cupom_origem = ?",
            "  AND t.cancelada = 'N'",
            "  AND NOT EXISTS (",
            "    SELECT *",
            "\t FROM ttransacao tt",
            "    WHERE tt.numero_loja_uk = t.numero_loja_uk",
            "\t   AND tt.numero_transacao_uk = t.numero_transacao_uk",
            "      AND tt.numero_pdv_uk = t.numero_pdv_uk",
            "      AND tt.numero_serie_impressora_uk = t.numero_serie_impressora_uk",
            "      AND TRUNC(tt.data_hora_transacao_uk) = TRUNC(t.data_hora_transacao_uk)",
            "      AND tt.cancelada = 'S'",
            "  )"
    );

    public Collection consult(InsuranceRequest request) throws Exception {
        try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            List<String> types = inValues(String.valueOf(request.getType()));
            // Example: a type of "'P', 'N'" yields two values, so the IN list becomes "?, ?" and
            // the order placeholder becomes parameter 5.
            String sql = String.format(COUPONS, String.join(", ", Collections.nCopies(types.size(), "?")));
            try (PreparedStatement st = con.prepareStatement(sql)) {
                int index = 1;
                st.setObject(index++, request.getDate());
                st.setObject(index++, request.getUnit());
                for (String type : types) {
                    st.setString(index++, type);
                }
                // getOrder fills the final placeholder, t.segcel_cupom_origem, so index is not
                // advanced.
                st.setObject(index, request.getOrder());
                ResultSet rawCoupons = st.executeQuery();
                // The rows are read here because closing the statement at the end of the try also
                // closes this result set.
                return toInsuranceCoupons(rawCoupons);
            }
        }
    }

    /**
     * Splits on commas and trims each item. It strips one pair of surrounding single quotes and
     * turns doubled quotes inside into one, so "'A''B'" becomes "A'B". Blank input gives an empty
     * list.
     */
    private static List<String> inValues(String list) {
        List<String> values = new ArrayList<>();
        if (list.trim().isEmpty()) {
            return values;
        }
        for (String item : list.split(",")) {
            String value = item.trim();
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            }
            values.add(value);
        }
        return values;
    }

    private Collection toInsuranceCoupons(ResultSet rawCoupons) throws Exception {
        Collection coupons = new ArrayList();
        while (rawCoupons.next()) {
            coupons.add(new ConsultInsuranceCoupon(rawCoupons.getString("coupon"), rawCoupons.getString("type")));
        }
        return coupons;
    }

}
