package com.synovio.proxy.shared.request;

/**
 * Interface da fábrica que cria o obj de requisição.
 *
 * @param <T> Classe do obj de requisição.
 */
public interface IRequestFactory<T> {

  /**
   * Cria o obj de requisição.
   *
   * @param data Dados em formato json.
   * @return Obj de requisição.
   */
  T create(String data) throws Exception;
}
