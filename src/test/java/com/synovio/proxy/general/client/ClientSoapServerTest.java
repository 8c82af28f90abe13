/*
 * Exercises ClientSoapServer against the stub back ends. save is called with a new document, a
 * known one and none at all. get is called for clients with and without a credit record, and for
 * one that does not exist. The server is created once for the whole class; get builds the request
 * JSON, and message builds the envelope a call should answer with.
 */
package com.synovio.proxy.general.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class ClientSoapServerTest {

  private static ClientSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new ClientSoapServer();
  }

  private static JsonObject get(String document) {
    return JsonParser.parseString(server.get("{\"document\":\"" + document + "\"}")).getAsJsonObject();
  }

  private static String message(String text) {
    // The envelope the server answers with: status 200 OK and the text as content.
    return "{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":\"" + text + "\"}";
  }

  @Test
  void saveWritesANewClientOrUpdatesAKnownOne() {
    // 11122233344 is a new document, so save includes it, and the get that follows checks that
    // city and birth come back as sent.
    assertEquals(message("Cliente incluído com sucesso."), server.save("{\"unit\":\"1\",\"name\":\"CARLOS PEREIRA\","
        + "\"address\":\"RUA NOVA\",\"number\":\"7\",\"document\":\"11122233344\",\"cep\":\"30130000\",\"city\":\"BELO HORIZONTE\","
        + "\"uf\":\"MG\",\"ibge\":\"3106200\",\"gender\":\"M\",\"birth\":\"20/07/1992\"}"));
    JsonObject saved = get("11122233344").getAsJsonObject("content");
    assertEquals("BELO HORIZONTE", saved.get("city").getAsString());
    assertEquals("20/07/1992", saved.get("birth").getAsString());

    // 55566677788 already exists in the back ends, so the same call updates that client and the
    // new e-mail is read back.
    assertEquals(message("Cliente alterado com sucesso."), server.save("{\"unit\":\"1\",\"name\":\"BEATRIZ LIMA\","
        + "\"document\":\"55566677788\",\"cep\":\"01001000\",\"email\":\"bia@example.com\"}"));
    assertEquals("bia@example.com", get("55566677788").getAsJsonObject("content").get("email").getAsString());

    // Without a document, save still answers 200 and reports the problem only in content.
    assertEquals(message("Documento do cliente não informado."), server.save("{\"unit\":\"1\",\"name\":\"SEM DOCUMENTO\"}"));
  }

  @Test
  void getGivesTheClientWithDefaultGenderAndBirth() {
    JsonObject maria = get("12345678909").getAsJsonObject("content");
    assertEquals("MARIA DA SILVA", maria.get("name").getAsString());
    assertEquals("F", maria.get("gender").getAsString());
    assertEquals("15/03/1985", maria.get("birth").getAsString());

    // No credit record: gender Z and birth 01/01/1900.
    JsonObject joao = get("98765432100").getAsJsonObject("content");
    assertEquals("RIO DE JANEIRO", joao.get("city").getAsString());
    assertEquals("Z", joao.get("gender").getAsString());
    assertEquals("01/01/1900", joao.get("birth").getAsString());

    // An unknown document gives content null inside a normal 200 envelope, not an error status.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":null}", get("00000000000").toString());
  }
}
