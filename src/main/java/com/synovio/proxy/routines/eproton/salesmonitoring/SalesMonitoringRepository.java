/*
 * Reads per-cashier, per-day order counts for a period from Oracle and turns each row into a flat
 * JsonObject for SalesMonitoringMapper. The period is written into the SQL text by String.format.
 * Each call opens a connection and statement, copies the rows out while both are still open, and
 * closes both before returning.
 */
package com.synovio.proxy.routines.eproton.salesmonitoring;

import com.google.gson.JsonObject;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

final class SalesMonitoringRepository {

  /**
   * Yields one row per store cashier that is not operationally blocked, for each of the last %d
   * days counting today, with total and integrated ('S') order counts defaulting to 0 and the
   * largest host value seen in the period. The outer filter keeps only store and cashier pairs
   * with at least one order in the window. With a period of 1 only today is listed; with 60, today
   * and the 59 days before it appear, including days without orders.
   */
  private static final String SELECT = String.join(" ",
      "SELECT *",
      "FROM (",
      "  SELECT ",
      "    u.tund_cnpj                        AS cnpj,",
      "    u.tund_unidade_pk                  AS storeId,",
      "    TO_CHAR(d.data_venda,'yyyy-mm-dd') AS salesDate,",
      "    c.tcxa_caixa_pk                    AS cashierCode,",
      "    NVL(v.transacoes, 0)               AS rawTransactions, ",
      "    NVL(v.transacoes_integradas, 0)    AS transactions, ",
      "    w.toff_host_pdv                    AS host",
      "  FROM tund_unidade u",
      
      "  INNER JOIN tcxa_caixa c ON c.tcxa_unidade_fk_pk = u.tund_unidade_pk AND NVL(c.tcxa_bloqueio_operacional, 'N') = 'N'",
      "  INNER JOIN (SELECT TRUNC(SYSDATE - ROWNUM + 1) AS data_venda FROM dual CONNECT BY ROWNUM <= %d) d ON 1 = 1",
      "  LEFT JOIN (",
      "    SELECT ",
      "      TRUNC(toff_data_pedido)                         AS data_venda, ",
      "      toff_unidade_fk_pk                              AS toff_unidade_fk_pk, ",
      "      toff_caixa_fk_pk                                AS toff_caixa_fk_pk,",
      "      COUNT(*)                                        AS transacoes,",
      "      COUNT(CASE toff_integrado WHEN 'S' THEN 1 END ) AS transacoes_integradas",
      "    FROM toff_pedido_ws",
      "    WHERE TRUNC(toff_data_pedido) BETWEEN TRUNC(SYSDATE + 1 - %d) AND TRUNC(SYSDATE)",
      "    GROUP BY TRUNC(toff_data_pedido), toff_unidade_fk_pk, toff_caixa_fk_pk",
      "  ) v ON v.data_venda = d.data_venda AND v.toff_unidade_fk_pk = u.tund_unidade_pk AND v.toff_caixa_fk_pk = c.tcxa_caixa_pk",
      "  LEFT JOIN (",
      "    SELECT ",
      "      toff_unidade_fk_pk                              AS toff_unidade_fk_pk, ",
      "      toff_caixa_fk_pk                                AS toff_caixa_fk_pk,",
      "      MAX(toff_host_pdv)                              AS toff_host_pdv",
      "    FROM toff_pedido_ws",
      "    WHERE TRUNC(toff_data_pedido) BETWEEN TRUNC(SYSDATE + 1 - %d) AND TRUNC(SYSDATE)",
      "    GROUP BY toff_unidade_fk_pk, toff_caixa_fk_pk",
      "  ) w ON w.toff_unidade_fk_pk = u.tund_unidade_pk AND w.toff_caixa_fk_pk = c.tcxa_caixa_pk",
      "  ORDER BY cnpj, salesDate desc, cashierCode",
      ") t",
      "WHERE (t.storeId, t.cashierCode) IN (",
      "  SELECT toff_unidade_fk_pk, toff_caixa_fk_pk",
      "  FROM (",
      "    SELECT toff_unidade_fk_pk, toff_caixa_fk_pk",
      "    FROM toff_pedido_ws",
      "    WHERE TRUNC(toff_data_pedido) BETWEEN TRUNC(SYSDATE + 1 - %d) AND TRUNC(SYSDATE)",
      "  )",
      "  GROUP BY toff_unidade_fk_pk, toff_caixa_fk_pk",
      "  HAVING COUNT(*) > 0",
      ")");
  private final Logger logger = LogManager.getLogger(getClass());

  public List<JsonObject> integratedSales(int periodInDays) throws Exception {
    logger.debug("Obtendo as integrações de vendas por caixa.");
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (Statement st = con.createStatement()) {
        ResultSet rawIntegratedSales = st.executeQuery(queryFormat(periodInDays));
        return toIntegratedSales(rawIntegratedSales);
      }
    }
  }

  /**
   * All four %d placeholders take the same value, so the generated day list and the three
   * order-date windows cover exactly the same days.
   */
  private String queryFormat(int period) {
    return String.format(SELECT, period, period, period, period);
  }

  private List<JsonObject> toIntegratedSales(ResultSet rawIntegratedSales) throws Exception {
    ArrayList<JsonObject> integratedSales = new ArrayList<>();
    while (rawIntegratedSales.next()) {
      JsonObject integratedSale = new JsonObject();
      integratedSale.addProperty("cnpj", rawIntegratedSales.getString("cnpj"));
      integratedSale.addProperty("date", rawIntegratedSales.getString("salesDate"));
      // getInt would turn a SQL NULL into 0; the count columns below are already wrapped in NVL,
      // so they arrive as 0 rather than null.
      integratedSale.addProperty("cashierCode", rawIntegratedSales.getInt("cashierCode"));
      integratedSale.addProperty("transactions", rawIntegratedSales.getInt("transactions"));
      integratedSale.addProperty("rawTransactions", rawIntegratedSales.getInt("rawTransactions"));
      // host is a MAX over the cashier's orders and can be null, in which case Gson stores a JSON
      // null for it.
      integratedSale.addProperty("host", rawIntegratedSales.getString("host"));
      integratedSales.add(integratedSale);
    }
    return integratedSales;
  }
}
