package com.synovio.proxy.shared.request;

import com.google.gson.Gson;

/**
 * Implementação padrão da fábrica que cria o obj de requisição.
 *
 * @param <T> Classe do obj de requisição.
 */
public class DefaultRequestFactory<T> implements IRequestFactory<T> {

  /**
   * Conversor json para obj.
   */
  private final Gson gson = new Gson();

  /**
   * Classe do obj de requisição.
   */
  private final Class<T> requestClass;

  /**
   * Construtor padrão.
   *
   * @param requestClass Classe do obj de requisição.
   */
  public DefaultRequestFactory(Class<T> requestClass) {
    this.requestClass = requestClass;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public T create(String data) {
    // Gson returns null for null or empty input; fields missing from the json stay at their
    // defaults in the created object.
    return gson.fromJson(data, requestClass);
  }
}
