package com.synovio.proxy.shared.request.converter.stores;

import java.util.Map;

/**
 * Interface para a classe do repositório de códigos de loja.
 *
 * @see StoreCodeConverter
 */
public interface IStoresCodesRepository {

  /**
   * Obtém um map de <Código Proton, Código SAP> dos códigos de loja.
   *
   * @return Map de <Código Proton, Código SAP> dos códigos de loja.
   * @throws Exception Se ocorrer algum problema.
   */
  Map getStoresCodes() throws Exception;
}
