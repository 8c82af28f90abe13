/*
 * Lists the payment records of one transaction. cancel binds the given transaction id to
 * transacao_fk_uk, and each ttransacao_recebimentos row becomes a CancelInsurancePayment holding
 * the receipt type, card code and installment number.
 */
package com.synovio.proxy.sap.insurance.mobile.persistence;

import com.synovio.proxy.sap.insurance.mobile.data.CancelInsurancePayment;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class InsurancePaymentsRepository {

    /**
     * Oracle upper-cases the unquoted aliases, but JDBC label lookup ignores case, so the mapper's
     * lower-case names still match.
     */
    private static final String PAYMENTS = String.join(" ",
            "SELECT",
            "  tipo_recebimento     AS id,",
            "  codigo_cartao_proton AS card,",
            "  numero_parcela       AS installments",
            "FROM",
            "  ttransacao_recebimentos",
            "WHERE",
            "  transacao_fk_uk = ?"
    );

    /**
     * Opens and closes its own connection per call. A transaction without payments yields an empty
     * collection, never null.
     */
    public Collection cancel(String id) throws Exception {
        try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            try (PreparedStatement st = con.prepareStatement(PAYMENTS)) {
                st.setString(1, id);
                ResultSet rawPayments = st.executeQuery();
                return toInsurancePayments(rawPayments);
            }
        }
    }

    private Collection toInsurancePayments(ResultSet rawPayments) throws Exception {
        Collection payments = new ArrayList();
        while (rawPayments.next()) {
            payments.add(new CancelInsurancePayment(
                    rawPayments.getString("id"),
                    rawPayments.getString("card"),
                    rawPayments.getString("installments")
            ));
        }
        return payments;
    }

}
