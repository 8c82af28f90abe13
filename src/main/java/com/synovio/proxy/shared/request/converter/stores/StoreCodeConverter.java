package com.synovio.proxy.shared.request.converter.stores;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Responsável por converter o código de loja para o código válido pelo SAP.
 */
public class StoreCodeConverter {

  private final StoresCodesFactory factory;

  /**
   * Construtor padrão.
   *
   * @param repository Repositório com os códigos de loja.
   */
  public StoreCodeConverter(IStoresCodesRepository repository) {
    this.factory = new StoresCodesFactory(repository);
  }

  /**
   * Converte o código de loja que está no request para o código válido do SAP.
   *
   * @param request Request no qual terá seu código de loja convertido.
   */
  public void convert(IStoreCodeRequest request) throws Exception {
    // The map comes from a cache that is reloaded once a day, so recent database changes may not
    // show yet.
    final Map<String, String> storesCodes = factory.create();
    final String erpStoreCode = request.getErpStoreCode();
    // A code not in the map gives null, and the request receives null.
    final String sapStoreCode = storesCodes.get(erpStoreCode);
    request.setConvertedStoreCode(sapStoreCode);
  }

  /**
   * Converte o código de loja que está no request para o código válido do SAP.
   *
   * @param request Request no qual terá seu código de loja convertido.
   * @param field Campo do código de loja.
   */
  public void convert(JsonObject request, String field) throws Exception {
    final Map<String, String> storesCodes = factory.create();
    // Throws if the field is missing or is not a primitive value.
    final String erpStoreCode = request.get(field).getAsString();
    final String sapStoreCode = storesCodes.get(erpStoreCode);
    // Overwrites the original code. If no match was found, the field is written as JSON null.
    request.addProperty(field, sapStoreCode);
  }
}
