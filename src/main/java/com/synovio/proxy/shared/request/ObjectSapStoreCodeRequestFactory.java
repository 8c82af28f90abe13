package com.synovio.proxy.shared.request;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;
import com.synovio.proxy.shared.request.converter.stores.IStoresCodesRepository;
import com.synovio.proxy.shared.request.converter.stores.StoreCodeConverter;

/**
 * Fábrica que cria um obj com o código da filial convertido para que possa vim na requisição para o SAP.
 *
 * @param <T> Classe com a requisição desejada.
 */
public class ObjectSapStoreCodeRequestFactory<T extends IStoreCodeRequest> implements IRequestFactory {

  /**
   * Fábrica {@link DefaultRequestFactory}.
   */
  private final IRequestFactory<T> decorated;

  /**
   * Responsável por converter o código da filial.
   */
  private final StoreCodeConverter converter;

  /**
   * Construtor padrão.
   *
   * @param requestClass Classe com a requisição desejada.
   * @param repository Repositório com os códigos de loja.
   */
  public ObjectSapStoreCodeRequestFactory(Class<T> requestClass, IStoresCodesRepository repository) {
    decorated = new DefaultRequestFactory<>(requestClass);
    converter = new StoreCodeConverter(repository);
  }

  /**
   * {@inheritDoc}
   *
   * @see StoreCodeConverter#convert(IStoreCodeRequest)
   */
  @Override
  public T create(String data) throws Exception {
    // Conversion changes the object in place after deserialization, so the returned object already
    // has the SAP store code.
    final T request = decorated.create(data);
    // A code missing from the map is set as null rather than raising an error.
    converter.convert(request);
    return request;
  }
}
