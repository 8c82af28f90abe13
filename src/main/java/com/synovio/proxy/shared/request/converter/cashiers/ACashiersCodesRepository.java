package com.synovio.proxy.shared.request.converter.cashiers;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Classe básica do repositório de códigos de caixa.
 */
public abstract class ACashiersCodesRepository implements ICashiersCodesRepository {

  /**
   * Logger.
   */
  private final Logger logger = LogManager.getLogger(this.getClass());

  /**
   * {@inheritDoc}
   *
   * @see #toMap(ResultSet)
   */
  @Override
  public final Map getCashiersCodes() throws Exception {
    // Each call runs the query again; caching is done by the callers through CashiersCodesFactory.
    logger.debug("Obtendo os códigos de caixas.");
    // The connection is closed on exit, which gives it back to the retail manager's pool.
    try (final Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
      try (final Statement st = con.createStatement()) {
        // The ResultSet is closed together with the Statement, so it must be fully read inside
        // this block.
        final ResultSet rawSapCashiersCodes = st.executeQuery(getQuery());
        return toMap(rawSapCashiersCodes);
      }
    }
  }

  /**
   * Query utilizada para obter o código preferido pela Proton do caixa e o código preferido pela SAP.
   *
   * @return Query para obter o código preferido pela Proton do caixa e o código preferido pela SAP.
   */
  protected abstract String getQuery();

  /**
   * Converte o obj {@link ResultSet} em um {@link Map}.
   *
   * @param rawCashiersCodes Obj resultante da query.
   * @return Map de <Código Proton, Código SAP> dos códigos de caixa.
   * @throws Exception Se ocorrer algum problema.
   */
  private Map toMap(final ResultSet rawCashiersCodes) throws Exception {
    Map cashiersCodes = new HashMap();
    while (rawCashiersCodes.next()) {
      // The key is always the PROTON column and the value is the column named by getField(). If a
      // code appears twice, the last row wins.
      cashiersCodes.put(rawCashiersCodes.getString("PROTON"), rawCashiersCodes.getString(getField()));
    }
    return cashiersCodes;
  }

  /**
   * Campo no banco do retaguarda que possuí os códigos desejado padrão para a SAP.
   *
   * @return Campo do SAP no banco do retaguarda.
   */
  protected abstract String getField();
}
