package com.synovio.proxy.shared.request.converter.cashiers;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Fabrica dos códigos de caixa.
 */
public class CashiersCodesFactory {

  /**
   * Milisegundos de um dia.
   */
  private static final long ONE_DAY = 86_400_000L;

  /**
   * Repositório dos códigos de caixa.
   */
  public final ICashiersCodesRepository repository;

  /**
   * Data de validade dos códigos de caixa.
   */
  public Date validity = new Date(ONE_DAY);

  /**
   * Cache da lista de códigos de caixa.
   */
  public Map cache;

  /**
   * Construtor padrão.
   */
  public CashiersCodesFactory(ICashiersCodesRepository repository) {
    // validity starts at one day after the epoch, which is already in the past, so the first
    // create() always loads from the repository.
    this.repository = repository;
  }

  /**
   * Obtém a lista de códigos de caixa.
   *
   * @throws Exception Se ocorrer algum problema.
   */
  public synchronized Map create() throws Exception {
    // Synchronized so that only one thread reloads at a time. If the load fails, the old cache and
    // validity are kept and the next call tries again.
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
    cache = getSapCashiersCodes();
    // Validity is set only after a successful load. Example: a load at 10:00 stays valid until
    // 10:00 the next day.
    validity = getTomorrow();
  }

  /**
   * Obtém os códigos de caixa preferidos pelo SAP.
   *
   * @return Códigos de caixa preferidos pelo SAP.
   */
  private Map getSapCashiersCodes() throws Exception {
    Map modifiableCache = repository.getCashiersCodes();
    // Wrapped as unmodifiable so callers sharing the cached map cannot change it.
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
