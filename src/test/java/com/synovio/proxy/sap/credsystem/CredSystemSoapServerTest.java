/*
 * Checks the CredSystem SOAP server's three calls, each sent as a JSON string and answered in a
 * status envelope. isFirstBuy puts a bare boolean in content. getPlans answers an array of
 * installment plans, or status 422 or 404. consultSecurities lists the titulos of a CPF. Requests
 * name stores by their retail number, and some stores are refused, with status 0 or 400.
 */
package com.synovio.proxy.sap.credsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CredSystemSoapServerTest {

  private static CredSystemSoapServer server;

  @BeforeAll
  static void startServer() throws Exception {
    Backends.start();
    server = new CredSystemSoapServer();
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * Reads just status.code, for the error answers whose content is not checked.
   */
  private static int code(String envelope) {
    return json(envelope).getAsJsonObject("status").get("code").getAsInt();
  }

  @Test
  void isFirstBuyWhileTheCardHasNoActivationDate() {
    // Comparing the whole string also fixes the member order and the "OK" message.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":true}",
        server.isFirstBuy("{\"store\":\"1\",\"card\":\"6046000000000019\"}"));
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":false}",
        server.isFirstBuy("{\"store\":\"55\",\"card\":\"6046000000000001\"}"));
    // Store 99 has no acquirer code.
    assertEquals(0, code(server.isFirstBuy("{\"store\":\"99\",\"card\":\"6046000000000001\"}")));
  }

  @Test
  void getPlansSplitsTheValueWithinTheCardLimit() {
    JsonArray plans = json(server.getPlans("{\"store\":\"2\",\"value\":\"300.00\",\"card\":\"6046000000000001\"}"))
        .getAsJsonArray("content");
    assertEquals(10, plans.size());
    // Index 2 is the three-installment plan: 300.00 / 3 = 100.00, keeping the two decimals of the
    // input.
    assertEquals("{\"parcelas\":3,\"valorParcela\":100.00}", plans.get(2).toString());

    // A value of 2000 is over the card limit. It answers 422 with a message object in content
    // rather than a short plan list. An unknown card gives 404 instead.
    JsonObject overLimit = json(server.getPlans("{\"store\":\"2\",\"value\":\"2000\",\"card\":\"6046000000000001\"}"));
    assertEquals(422, overLimit.getAsJsonObject("status").get("code").getAsInt());
    assertEquals("Limite insuficiente", overLimit.getAsJsonObject("content").get("mensagem").getAsString());
    assertEquals(404, code(server.getPlans("{\"store\":\"2\",\"value\":\"10\",\"card\":\"6046000000009999\"}")));
  }

  @Test
  void consultSecuritiesListsTheTitlesOfTheCpf() {
    JsonObject titles = json(server.consultSecurities("{\"cpf\":\"12345678909\",\"store\":\"55\"}"));
    assertEquals(200, titles.getAsJsonObject("status").get("code").getAsInt());
    assertEquals("CS-778812", titles.getAsJsonObject("content").getAsJsonArray("titulos")
        .get(0).getAsJsonObject().get("titulo").getAsString());
    // A CPF with no titles answers an empty titulos array, not an error status.
    assertEquals("[]", json(server.consultSecurities("{\"cpf\":\"00000000191\",\"store\":\"1\"}"))
        .getAsJsonObject("content").get("titulos").toString());
    // Store 3's acquirer code is not accredited with CredSystem.
    assertEquals(400, code(server.consultSecurities("{\"cpf\":\"12345678909\",\"store\":\"3\"}")));
  }
}
