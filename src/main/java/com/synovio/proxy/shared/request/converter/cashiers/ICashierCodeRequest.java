package com.synovio.proxy.shared.request.converter.cashiers;

/**
 * Interface para request que trabalham com o código de caixa.
 *
 * @see CashierCodeConverter
 * @see ICashiersCodesRepository
 */
public interface ICashierCodeRequest {

  /**
   * Obtém o código de caixa da requisição.
   *
   * @return Código de caixa da requisição.
   */
  String getErpCashierCode();

  /**
   * Define o código de caixa válido.
   *
   * @param storeCode Código de caixa válido.
   */
  void setConvertedCashierCode(String storeCode);
}
