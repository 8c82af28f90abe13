package com.synovio.proxy.shared.request.converter.stores;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Fabrica dos códigos de loja.
 */
public class StoresCodesFactory {

  /**
   * Milisegundos de um dia.
   */
  private static final long ONE_DAY = 86_400_000L;

  /**
   * Repositório dos códigos de loja.
   */
  public final IStoresCodesRepository repository;

  /**
   * Data de validade dos códigos de loja.
   */
  public Date validity = new Date(ONE_DAY);

  /**
   * Cache da lista de códigos de loja.
   */
  public Map cache;

  /**
   * Construtor padrão.
   */
  public StoresCodesFactory(IStoresCodesRepository repository) {
    // The initial validity (epoch plus one day) is in the past, so the first create() loads the
    // codes.
    this.repository = repository;
  }

  /**
   * Obtém a lista de códigos de loja.
   *
   * @throws Exception Se ocorrer algum problema.
   */
  public synchronized Map create() throws Exception {
    // Synchronized to stop concurrent reloads. If the repository throws, the previous cache is
    // kept and the next call reloads.
    if (hasExpired()) {
      setCache();
    }
    return cache;
  }

  /**
   * Verifica se os dados estão expirados.
   */
  private boolean hasExpired() {
    final Date now = new Date();
    return now.after(validity);
  }

  /**
   * Atualiza o cache com os dados atualizados.
   */
  private void setCache() throws Exception {
    cache = getSapStoresCodes();
    // Updated only after a successful load. Example: a load at 08:30 expires at 08:30 the next
    // day.
    validity = getTomorrow();
  }

  /**
   * Obtém os códigos de loja preferidos pelo SAP.
   *
   * @return Códigos de loja preferidos pelo SAP.
   */
  private Map getSapStoresCodes() throws Exception {
    Map modifiableCache = repository.getStoresCodes();
    // Unmodifiable because the same map is handed to every caller until it expires.
    return Collections.unmodifiableMap(modifiableCache);
  }

  /**
   * Obtém a data de amanhã.
   *
   * @return Data de amanhã.
   */
  private Date getTomorrow() {
    final Date now = new Date();
    return new Date(now.getTime() + ONE_DAY);
  }
}
