package com.synovio.proxy.shared.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.shared.request.converter.stores.StoreCodeConverter;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Fábrica de objs Json com o código da filial convertido para que possa vim na requisição para o SAP.
 */
public class JsonSapStoreCodeRequestFactory implements IRequestFactory<HttpRequestBase> {

  /**
   * Conversor String para json.
   */
  private final Gson gson = new Gson();

  /**
   * Responsável por converter o código da filial.
   */
  private final StoreCodeConverter converter = new StoreCodeConverter(new SapStoresCodesRepository());

  /**
   * Campo do código da filial.
   */
  private final String field;

  /**
   * Fábrica das requisições.
   */
  private final IRequestFactory<HttpRequestBase> requestFactory;

  /**
   * Construtor padrão.
   *
   * @param field Campo do código da filial.
   * @param requestFactory Fábrica das requisições.
   */
  public JsonSapStoreCodeRequestFactory(final String field, final IRequestFactory requestFactory) {
    // The raw IRequestFactory parameter is assigned to a typed field, so the compiler cannot check
    // that it really produces HttpRequestBase.
    this.field = field;
    this.requestFactory = requestFactory;
  }

  /**
   * {@inheritDoc}
   *
   * @see StoreCodeConverter#convert(JsonObject, String)
   */
  @Override
  public HttpRequestBase create(String data) throws Exception {
    // The store code is replaced first, so the wrapped factory only ever sees the converted json.
    final String adjustedData = convert(data);
    return requestFactory.create(adjustedData);
  }

  /**
   * Obtém o dado em formato json e converte o código de loja.
   *
   * @param data Dados em formato json.
   * @return Dados com o código da filial modificado.
   * @throws Exception Se ocorrer algum problema.
   */
  private String convert(String data) throws Exception {
    // Parsing as JsonObject keeps every other field intact; only the configured field is rewritten
    // before the object is serialized again.
    final JsonObject request = gson.fromJson(data, JsonObject.class);
    // Throws if the field is absent or not a primitive, so the request is never built.
    converter.convert(request, field);
    return request.toString();
  }
}
