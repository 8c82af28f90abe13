/*
 * Runs the e-book SOAP server's authorization, finalization and count calls against back ends
 * started once before all tests. The numAutor in the authorization answer is what the finalization
 * request must carry. A second finalization with the same numAutor answers 422 with codResp 4 in
 * retServicoBaixa. Each test builds its own server instance.
 */
package com.synovio.proxy.sap.ebook;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class EbookSoapServerTest {

  @BeforeAll
  static void startBackEnds() throws Exception {
    Backends.start();
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text).getAsJsonObject();
  }

  @Test
  void authorizesAndWritesOffThroughTheRestBackEnd() {
    EbookSoapServer server = new EbookSoapServer();

    JsonObject sold = json(server.authorization("{\"codServ\":\"410\",\"valServ\":\"39.90\",\"codLoja\":\"L003\","
        + "\"numPDV\":\"4\",\"numCOO\":\"120\",\"dadosColetados\":{\"cpf\":\"11122233396\"}}"));
    assertEquals(200, sold.getAsJsonObject("status").get("code").getAsInt());
    String numAutor = sold.getAsJsonObject("content").getAsJsonObject("retServico").get("numAutor").getAsString();

    // The write-off is keyed by service code plus the numAutor returned above.
    String writeOff = "{\"codServ\":\"410\",\"numAutor\":\"" + numAutor + "\",\"codSit\":1}";
    assertEquals(200, json(server.finalization(writeOff)).getAsJsonObject("status").get("code").getAsInt());
    // Repeating the identical write-off is refused, so a write-off takes effect once per
    // authorization.
    JsonObject again = json(server.finalization(writeOff));
    assertEquals(422, again.getAsJsonObject("status").get("code").getAsInt());
    assertEquals(4, again.getAsJsonObject("content").getAsJsonObject("retServicoBaixa").get("codResp").getAsInt());
  }

  @Test
  void countSumsThisMonthsEbooksOfTheCpf() {
    EbookSoapServer server = new EbookSoapServer();

    assertEquals(1, json(server.count("{\"cpf\":\"11122233396\"}")).getAsJsonObject("content").get("count").getAsInt());
    assertEquals(0, json(server.count("{\"cpf\":\"00000000191\"}")).getAsJsonObject("content").get("count").getAsInt());
    // A JSON array in place of an object gives status code 0 rather than a zero count.
    assertEquals(0, json(server.count("[]")).getAsJsonObject("status").get("code").getAsInt());
  }
}
