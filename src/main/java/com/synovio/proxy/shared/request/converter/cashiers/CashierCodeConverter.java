package com.synovio.proxy.shared.request.converter.cashiers;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Responsável por converter o código de caixa para o código válido pelo SAP.
 */
public class CashierCodeConverter {

  private final CashiersCodesFactory factory;

  /**
   * Construtor padrão.
   *
   * @param repository Repositório com os códigos de caixa.
   */
  public CashierCodeConverter(ICashiersCodesRepository repository) {
    this.factory = new CashiersCodesFactory(repository);
  }

  /**
   * Converte o código de caixa que está no request para o código válido do SAP.
   *
   * @param request Request no qual terá seu código de caixa convertido.
   */
  public void convert(ICashierCodeRequest request) throws Exception {
    // Taken from the daily cache, so new codes in the database can take up to a day to appear.
    final Map<String, String> cashiersCodes = factory.create();
    final String erpCashiersCode = request.getErpCashierCode();
    // An unknown code gives null, and null is what gets passed to the request.
    final String sapCashierCode = cashiersCodes.get(erpCashiersCode);
    request.setConvertedCashierCode(sapCashierCode);
  }

  /**
   * Converte o código de caixa que está no request para o código válido do SAP.
   *
   * @param request Request no qual terá seu código de caixa convertido.
   * @param field Campo do código de caixa.
   */
  public void convert(JsonObject request, String field) throws Exception {
    final Map<String, String> cashierCodes = factory.create();
    // Throws if the field is missing. The field is overwritten with the converted value; a null
    // value becomes a JSON null.
    final String erpCashiersCode = request.get(field).getAsString();
    final String sapCashiersCode = cashierCodes.get(erpCashiersCode);
    request.addProperty(field, sapCashiersCode);
  }
}
