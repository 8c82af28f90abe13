package com.synovio.proxy.shared.request.converter.cashiers;

import java.util.Map;

/**
 * Interface para a classe do repositório de códigos de caixa.
 *
 * @see CashierCodeConverter
 */
public interface ICashiersCodesRepository {

  /**
   * Obtém um map de <Código Proton, Código SAP> dos códigos de caixa.
   *
   * @return Map de <Código Proton, Código SAP> dos códigos de caixa.
   * @throws Exception Se ocorrer algum problema.
   */
  Map getCashiersCodes() throws Exception;
}
