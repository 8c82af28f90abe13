/*
 * Reads the line items of an insurance sale from the retail Oracle database. consult joins
 * transaction and item rows using the same day, cashier, order and store keys and the same type
 * filter as the header consult, and skips transactions that have a cancelled row with the same
 * keys. cancel lists the items of one transaction by its primary key. Each maps every row to a
 * data object and returns an untyped collection, which is empty when nothing matches.
 */
package com.synovio.proxy.sap.insurance.mobile.persistence;

import com.synovio.proxy.sap.insurance.mobile.data.CancelInsuranceItem;
import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceItem;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class InsuranceItemsRepository {

    /**
     * The placeholders are day, cashier, transaction and store, in that order. The quoted aliases
     * keep the exact labels the mapper reads.
     */
    private static final String CONSULT = String.join(" ",
            "SELECT",
            "  ti.codigo_primario_uk                                   AS \"primaryCode\",",
            "  ti.codigo_secundario_uk                                 AS \"secundaryCode\",",
            "  TRIM(TO_CHAR(ti.quantidade, '999999990.000'))           AS \"quantity\",",
            "  ti.valor_unitario                                       AS \"price\",",
            "  ti.ean                                                  AS \"barcode\"",
            "FROM",
            "  ttransacao t",
            "INNER JOIN",
            "  ttransacao_item ti ON ti.transacao_fk_uk = t.id_pk",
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
     * The single placeholder takes transacao_fk_uk, the transaction id_pk that the other queries
     * join on. Oracle upper-cases the unquoted aliases, but JDBC label lookup ignores case, so the
     * mapper's mixed-case names still resolve.
     */
    private static final String CANCEL = String.join(" ",
            "SELECT",
            "  codigo_primario_uk    AS primaryCode,",
            "  codigo_secundario_uk  AS secundaryCode,",
            "  ean                   AS ean,",
            "  valor_unitario        AS value,",
            "  segcel_nserie         AS serie,",
            "  segcel_marca          AS brand",
            "FROM",
            "  ttransacao_item",
            "WHERE",
            "  transacao_fk_uk = ?"
    );

    public Collection consult(InsuranceRequest request) throws Exception {
        try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            try (PreparedStatement st = con.prepareStatement(CONSULT)) {
                // The binding order follows the WHERE clause. The date must carry no time of day
                // to equal the truncated column.
                st.setObject(1, request.getDate());
                st.setObject(2, request.getCashier());
                st.setObject(3, request.getOrder());
                st.setObject(4, request.getUnit());
                ResultSet rawConsultItems = st.executeQuery();
                // Mapped before the statement closes, because closing it also closes this result
                // set.
                return toConsultInsuranceItems(rawConsultItems);
            }
        }
    }

    private Collection toConsultInsuranceItems(ResultSet rawConsultItems) throws Exception {
        Collection items = new ArrayList();
        while (rawConsultItems.next()) {
            items.add(new ConsultInsuranceItem(
                    rawConsultItems.getString("primaryCode"),
                    rawConsultItems.getString("secundaryCode"),
                    rawConsultItems.getString("quantity"),
                    rawConsultItems.getString("price"),
                    rawConsultItems.getString("barcode")
            ));
        }
        return items;
    }

    /**
     * Takes a transaction primary key as text and binds it as a string against transacao_fk_uk. A
     * transaction with no matching items gives an empty collection.
     */
    public Collection cancel(String id) throws Exception {
        try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            try (PreparedStatement st = con.prepareStatement(CANCEL)) {
                st.setString(1, id);
                ResultSet rawCancelItems = st.executeQuery();
                return toInsuranceCancelItems(rawCancelItems);
            }
        }
    }

    /**
     * CancelInsuranceItem takes its arguments by position: the two codes, ean, value, serial and
     * brand.
     */
    private Collection toInsuranceCancelItems(ResultSet rawCancelItems) throws Exception {
        Collection items = new ArrayList();
        while (rawCancelItems.next()) {
            items.add(new CancelInsuranceItem(
                    rawCancelItems.getString("primaryCode"),
                    rawCancelItems.getString("secundaryCode"),
                    rawCancelItems.getString("ean"),
                    rawCancelItems.getString("value"),
                    rawCancelItems.getString("serie"),
                    rawCancelItems.getString("brand")
            ));
        }
        return items;
    }

}
