/*
 * Exercises the credit card SOAP server through JSON request strings and envelopes that carry a
 * status code and a content member. One test activates a card, reads it back by hash, and shows
 * that a repeated activation and a store with no SAP code both give status code 0. The other test
 * reads a card balance from a UPC string. Backends.start() runs once before the single shared
 * server is built. The activation of HASH-A1 is what the later consult and the refused repeat
 * depend on.
 */
package com.synovio.proxy.sap.creditcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CreditCardSoapServerTest {

  private static CreditCardSoapServer server;

  @BeforeAll
  static void startServer() throws Exception {
    Backends.start();
    server = new CreditCardSoapServer();
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * Only center and hash vary and every other field is fixed, so the consult answer below can be
   * compared as one whole string.
   */
  private static String card(int center, String hash) {
    return "{\"center\":" + center + ",\"hash\":\"" + hash + "\",\"coo\":3401,\"cashier\":12,\"serial\":\"SN-77\","
        + "\"date\":\"05/03/2024\",\"hour\":\"10:15:00\",\"value\":\"149.99\",\"discount\":\"7.48\","
        + "\"percent\":\"4.99\",\"activationValue\":\"142.51\"}";
  }

  @Test
  void activatesACardUnderTheSapStoreAndConsultsItByHash() {
    assertEquals(200, json(server.activate_credit_card(card(55, "HASH-A1"))).getAsJsonObject("status").get("code").getAsInt());

    // The stored card comes back with center 55 turned into 1055, and every other field is as it
    // was sent.
    assertEquals("{\"center\":1055,\"hash\":\"HASH-A1\",\"coo\":3401,\"cashier\":12,\"serial\":\"SN-77\","
        + "\"date\":\"05/03/2024\",\"hour\":\"10:15:00\",\"value\":\"149.99\",\"discount\":\"7.48\","
        + "\"percent\":\"4.99\",\"activationValue\":\"142.51\"}",
        json(server.consult_credit_card("{\"hash\":\"HASH-A1\"}")).get("content").toString());
    // An unknown hash is not an error: it answers status 200 with a null content.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":null}",
        server.consult_credit_card("{\"hash\":\"HASH-Z9\"}"));
    // A card is activated once, and a store without a SAP code is refused.
    assertEquals(0, json(server.activate_credit_card(card(55, "HASH-A1"))).getAsJsonObject("status").get("code").getAsInt());
    assertEquals(0, json(server.activate_credit_card(card(99, "HASH-B2"))).getAsJsonObject("status").get("code").getAsInt());
  }

  @Test
  void consultsTheBalanceOfTheCardInTheUpc() {
    JsonObject balance = json(server.consult_amount_credit_card("{\"upc\":\"07993662899906039530000000001\"}"));
    assertEquals(200, balance.getAsJsonObject("status").get("code").getAsInt());
    JsonObject tx = balance.getAsJsonObject("content").getAsJsonObject("response").getAsJsonObject("transaction");
    assertEquals("00", tx.get("responseCode").getAsString());
    assertEquals("150.00", tx.get("balanceAmount").getAsString());
    // Only the shape of the trace audit number, six digits, is checked, not its value.
    assertTrue(tx.get("systemTraceAuditNumber").getAsString().matches("\\d{6}"));

    JsonObject unknown = json(server.consult_amount_credit_card("{\"upc\":\"07993662899906039530000000027\"}"));
    assertEquals("14", unknown.getAsJsonObject("content").getAsJsonObject("response")
        .getAsJsonObject("transaction").get("responseCode").getAsString());
    // A seven-digit UPC gives status code 0. The full-length but unknown UPC above still answers
    // 200, with response code "14".
    assertEquals(0, json(server.consult_amount_credit_card("{\"upc\":\"0799366\"}")).getAsJsonObject("status").get("code").getAsInt());
  }
}
