/*
 * Checks that get_order, given a store number and a customer identification, returns the store's
 * next order marked SELECIONADO. Store numbers go through the SAP code table first, so an unknown
 * store answers status 0.
 */
package com.synovio.proxy.sap.fastqueue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class FastQueueSoapServerTest {

  @Test
  void getOrderSelectsTheNextOrderOfTheStore() throws Exception {
    Backends.start();
    FastQueueSoapServer server = new FastQueueSoapServer();

    JsonObject first = JsonParser.parseString(
        server.get_order("{\"store\":\"1\",\"identification\":\"12345678909\"}")).getAsJsonObject();
    // The envelope is the failure message, so a wrong status shows the whole answer.
    assertEquals(200, first.getAsJsonObject("status").get("code").getAsInt(), first.toString());
    assertEquals("900001", first.getAsJsonObject("content").get("pedido").getAsString());
    assertEquals("SELECIONADO", first.getAsJsonObject("content").get("status").getAsString());

    JsonObject other = JsonParser.parseString(
        server.get_order("{\"store\":\"2\",\"identification\":\"98765432100\"}")).getAsJsonObject();
    // Store 2 gets an order from a different series than store 1, so orders are chosen per store.
    assertEquals("900101", other.getAsJsonObject("content").get("pedido").getAsString());

    // A store the SAP code table does not know never reaches the queue.
    JsonObject unknown = JsonParser.parseString(
        server.get_order("{\"store\":\"99\",\"identification\":\"12345678909\"}")).getAsJsonObject();
    assertEquals(0, unknown.getAsJsonObject("status").get("code").getAsInt());
  }
}
