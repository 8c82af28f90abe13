package com.synovio.proxy.shared.request;

/**
 * Implementação simples da fábrica que cria o obj de requisição.
 * Apenas retorna os mesmos dados.
 */
public class SimpleRequestFactory implements IRequestFactory<String> {

  /**
   * {@inheritDoc}
   */
  @Override
  public String create(String data) {
    // Returns the input unchanged, including null.
    return data;
  }
}
