/*
 * Checks the pre-sale SOAP server's consult, authorize and cancel calls on orders keyed by store
 * number and order number. Each answer carries ereturn plus tables such as tpedido, titem,
 * tcliente and tpagto, each wrapping an item array, and first() takes row 0 of one. Authorize and
 * cancel change an order's status, which the tests then read back through consult.
 */
package com.synovio.proxy.sap.presale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class PreSaleSoapServerTest {

  private static PreSaleSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new PreSaleSoapServer();
  }

  private static JsonObject content(String envelope) {
    JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
    assertEquals(200, json.getAsJsonObject("status").get("code").getAsInt(), envelope);
    return json.getAsJsonObject("content");
  }

  private static JsonObject consult(String store, String order) {
    // icodempresa is fixed at "1", and only the consult request sends it.
    return content(server.consult_pre_sale("{\"icodempresa\":\"1\",\"icodloja\":\"" + store + "\",\"ivbeln\":\"" + order + "\"}"));
  }

  private static JsonObject first(JsonObject content, String table) {
    return content.getAsJsonObject(table).getAsJsonArray("item").get(0).getAsJsonObject();
  }

  @Test
  void consultReturnsTheOrderOfTheConvertedStore() {
    JsonObject order = consult("1", "0050000101");
    assertEquals("00", order.get("ereturn").getAsString());
    assertEquals("L001", first(order, "tpedido").get("codfil").getAsString());
    // compareTo ignores scale, so 2800 matches 2800.00.
    assertEquals(0, new BigDecimal("2800").compareTo(first(order, "tpedido").get("vltotal").getAsBigDecimal()));
    assertEquals(2, order.getAsJsonObject("titem").getAsJsonArray("item").size());
    assertEquals("Maria Souza", first(order, "tcliente").get("name1").getAsString());

    JsonObject other = consult("2", "0050000201");
    assertEquals("Joao Lima", first(other, "tcliente").get("name1").getAsString());
    assertEquals("CRT", first(other, "tpagto").get("forma").getAsString());

    // The order exists, but at store 1, not at store 2.
    assertEquals("01", consult("2", "0050000101").get("ereturn").getAsString());
  }

  @Test
  void authorizeNeedsPaymentsAddingUpToTheTotal() {
    String payments = "{\"item\":[{\"forma\":\"DIN\",\"condpgto\":\"A01\",\"vallan\":600.00}]}";
    // One payment of 600.00 authorizes this order. The answer numbers the installment as numprc 1,
    // and the order's status becomes L.
    JsonObject authorized = content(server.authorize_pre_sale(
        "{\"icodloja\":\"1\",\"ivbeln\":\"0050000102\",\"tpagto\":" + payments + "}"));
    assertEquals("00", authorized.get("ereturn").getAsString());
    assertEquals("1", first(authorized, "tpagto").get("numprc").getAsString());
    assertEquals("L", first(consult("1", "0050000102"), "tpedido").get("status").getAsString());

    String order = "{\"icodloja\":\"2\",\"ivbeln\":\"0050000202\",\"tpagto\":{\"item\":[{\"forma\":\"DIN\",\"vallan\":200},"
        + "{\"forma\":\"CRT\",\"vallan\":%s}]}}";
    // Payments of 200 + 100 = 300 are refused with "03", while 200 + 160 = 360 authorizes, so the
    // payments must add up to the order total.
    assertEquals("03", content(server.authorize_pre_sale(String.format(order, "100"))).get("ereturn").getAsString());
    assertEquals("00", content(server.authorize_pre_sale(String.format(order, "160"))).get("ereturn").getAsString());
    // Two payment rows are stored, so the refused attempt added nothing.
    assertEquals(2, consult("2", "0050000202").getAsJsonObject("tpagto").getAsJsonArray("item").size());
  }

  @Test
  void cancelCancelsOpenAndAuthorizedOrdersOnce() {
    String cancel = "{\"icodloja\":\"%s\",\"ivbeln\":\"%s\"}";
    assertEquals("00", content(server.cancel_pre_sale(String.format(cancel, "1", "0050000103"))).get("ereturn").getAsString());
    assertEquals("00", content(server.cancel_pre_sale(String.format(cancel, "3", "0050000301"))).get("ereturn").getAsString());
    // Cancelling sets the tpedido status to C.
    assertEquals("C", first(consult("3", "0050000301"), "tpedido").get("status").getAsString());

    // A second cancel of the same order answers "02", so each order is cancelled once.
    assertEquals("02", content(server.cancel_pre_sale(String.format(cancel, "1", "0050000103"))).get("ereturn").getAsString());
  }
}
