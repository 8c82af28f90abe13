package com.synovio.proxy.shared.request.converter.stores;

/**
 * Interface para request que trabalham com o código de loja.
 *
 * @see StoreCodeConverter
 * @see IStoresCodesRepository
 */
public interface IStoreCodeRequest {

  /**
   * Obtém o código de loja da requisição.
   *
   * @return Código de loja da requisição.
   */
  String getErpStoreCode();

  /**
   * Define o código de loja válido.
   *
   * @param storeCode Código de loja válido.
   */
  void setConvertedStoreCode(String storeCode);
}
