/*
 * Loads sales that are not cancelled and not yet marked as integrated, and attaches to each the
 * items that carry a nonzero cashback value. getSales holds one connection for one sales query,
 * then runs one prepared item query per sale. Marking is separate from reading. A sale keeps
 * appearing in getSales until updateCashbackIntegrationStatus sets its flag to 'S'.
 */
package com.synovio.proxy.sap.cashback.persistence;

import com.synovio.proxy.sap.cashback.data.CashbackSale;
import com.synovio.proxy.sap.cashback.data.CashbackSaleItem;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CashbackSalesRepository {

    /**
     * ttransacao is joined twice. t is the sale itself, and tt is the transaction named in
     * transacao_gerada, whose number becomes transactionId. For store 12, PDV 3 and transaction
     * 456, sequence is proton00120003456. LPAD also cuts values longer than four characters down
     * to four. datestamp keeps only the date and appends a fixed midnight time with a -03:00
     * offset. NVL counts a null flag as not integrated. Because of the inner join, sales from
     * stores without a tloja_sap row are left out.
     */
    private static final String SELECT_SALES = String.join(
            " ",
        "SELECT",
        "  t.id_pk                                                                                       AS id,",
        "  tt.numero_transacao_uk                                                                        AS transactionId,",
        "  'proton'||LPAD(ts.loja_sap_pk, 4, '0')||LPAD(t.numero_pdv_uk, 4, '0')||t.numero_transacao_uk  AS sequence,",
        "  TO_CHAR(t.data_hora_transacao_uk, 'yyyy-mm-dd\"T00:00:00-03:00\"')                            AS datestamp,",
        "  t.valor_liquido                                                                               AS total,",
        "  t.doc_fidelidade                                                                              AS cpf",
        "FROM tvendas_cashback c",        "INNER JOIN ttransacao t ON c.id_pk = t.id_pk",        "INNER JOIN ttransacao tt ON c.transacao_gerada = tt.id_pk",
        "INNER JOIN tloja_sap ts ON t.numero_loja_uk = ts.loja_proton_uk",
        "WHERE NVL(c.integrado_moneri, 'N') = 'N' AND t.cancelada = 'N'"
    );

    /**
     * Items are matched on both primary and secondary product codes. Rows whose valor_cashback is
     * NULL are excluded as well, since NULL <> 0 is not true.
     */
    private static final String SELECT_SALES_ITEMS = String.join(
            " ",
        "SELECT",
        "  m.tmer_nome              AS name,",
        "  i.valor_unitario         AS price,",
        "  i.quantidade             AS quantity,",
        "  m.tmer_codigo_barras_ukn AS sku",
        "FROM ttransacao_item i",
        "INNER JOIN tmer_mercadoria m",
        "  ON m.tmer_codigo_pri_pk = i.codigo_primario_uk AND m.tmer_codigo_sec_pk = i.codigo_secundario_uk",
        "WHERE i.transacao_fk_uk = ? AND i.valor_cashback <> 0"
    );

    private static final String UPDATE = String.join(
            " ",
        "UPDATE",
        "  tvendas_cashback",
        "SET",
        "  integrado_moneri = 'S'",
        "WHERE",
        "  id_pk = ?"
    );

    private final Logger logger = LogManager.getLogger(getClass());


    public Collection getSales() throws Exception {
        try (
            Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
        ) {
            final Collection sales = getSalesWithoutItems(conn);
            addSalesItems(conn, sales);
            return sales;
        }
    }

    private Collection getSalesWithoutItems(Connection conn) throws Exception {
        try (
                Statement st = conn.createStatement()
        ) {
            ResultSet rawSales = st.executeQuery(SELECT_SALES);
            return toSales(rawSales);
        }
    }

    private Collection toSales(ResultSet rawSales) throws Exception {
        ArrayList sales = new ArrayList();

        while (rawSales.next()) {
            // Every column, including total, is read as a string. Formatting is left to the
            // database's conversion.
            sales.add(new CashbackSale(
                rawSales.getString("id"),
                rawSales.getString("transactionId"),
                rawSales.getString("sequence"),
                rawSales.getString("datestamp"),
                rawSales.getString("total"),
                rawSales.getString("cpf")
            ));
        }

        return sales;
    }

    private void addSalesItems(Connection conn, Collection<CashbackSale> sales) throws Exception {
        for (CashbackSale sale : sales) {
            // Each sale is mutated in place, and the same collection is returned to the caller.
            final Collection salesItems = getSalesItems(conn, sale);
            sale.setItems(salesItems);
        }
    }

    private Collection getSalesItems(Connection conn, CashbackSale sale) throws Exception {
        // A new statement is prepared for each sale. Closing it also closes its ResultSet.
        try (
                PreparedStatement st = conn.prepareStatement(SELECT_SALES_ITEMS)
        ) {
            st.setString(1, sale.getId());
            final ResultSet rawSalesItems = st.executeQuery();
            return toSalesItems(rawSalesItems);
        }
    }

    private Collection toSalesItems(ResultSet rawSalesItems) throws Exception {
        ArrayList salesItems = new ArrayList();
        while(rawSalesItems.next()) {
            salesItems.add(new CashbackSaleItem(
                rawSalesItems.getString("name"),
                rawSalesItems.getString("price"),
                rawSalesItems.getInt("quantity"),
                rawSalesItems.getString("sku")
            ));
        }
        return salesItems;
    }

    /**
     * Opens its own connection for each call. An unknown id updates zero rows without error,
     * because the row count from executeUpdate is ignored.
     */
    public void updateCashbackIntegrationStatus(String id) throws Exception {
        try (
            Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
            PreparedStatement st = conn.prepareStatement(UPDATE);
        ) {
            st.setString(1, id);
            st.executeUpdate();
        }
    }

}
