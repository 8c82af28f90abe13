package com.synovio.proxy.shared.request.converter.stores;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Classe básica do repositório de códigos de loja.
 */
public abstract class AStoresCodesRepository implements IStoresCodesRepository {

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
  public final Map getStoresCodes() throws Exception {
    // The query runs on every call; StoresCodesFactory is what keeps the result for a day.
    logger.debug("Obtendo os códigos de loja.");
    // The connection comes from the shared retail manager, and closing it returns it to the pool.
    try (final Connection con = OraConnectionManagerFactory.getRetailManager().getConnection()) {
      try (final Statement st = con.createStatement()) {
        // The ResultSet lives only as long as the Statement, so it is converted to a map before
        // leaving the block.
        final ResultSet rawSapStoresCodes = st.executeQuery(getQuery());
        return toMap(rawSapStoresCodes);
      }
    }
  }

  /**
   * Query utilizada para obter o código preferido pela Proton da loja e o código preferido pela SAP.
   *
   * @return Query para obter o código preferido pela Proton da loja e o código preferido pela SAP.
   */
  protected abstract String getQuery();

  /**
   * Converte o obj {@link ResultSet} em um {@link Map}.
   *
   * @param rawStoresCodes Obj resultante da query.
   * @return Map de <Código Proton, Código SAP> dos códigos de loja.
   * @throws Exception Se ocorrer algum problema.
   */
  private Map toMap(final ResultSet rawStoresCodes) throws Exception {
    Map storesCodes = new HashMap();
    while (rawStoresCodes.next()) {
      // Keys always come from the PROTON column and values from getField(). With duplicate keys
      // the last row wins, and null values are kept.
      storesCodes.put(rawStoresCodes.getString("PROTON"), rawStoresCodes.getString(getField()));
    }
    return storesCodes;
  }

  /**
   * Campo no banco do retaguarda que possuí os códigos desejado padrão para a SAP.
   *
   * @return Campo do SAP no banco do retaguarda.
   */
  protected abstract String getField();
}
