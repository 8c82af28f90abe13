/*
 * Tests the customer-credit transaction server with a credit consult (`action C`) for a customer
 * with credit, a blocked customer and a malformed customer code. The `reply` helper parses each
 * answer so the content or status can be read.
 */
package com.synovio.proxy.general.transaction.customercredit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CustomerCreditTransactionSoapServerTest {

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  @Test
  void validatesACustomersCredit() {
    CustomerCreditTransactionSoapServer server = new CustomerCreditTransactionSoapServer();
    // The customer code is the only slot, filled by `String.format` with a number or a text.
    String request = "{\"user\":\"7\",\"unit\":\"1\",\"customer\":\"%s\",\"action\":\"C\"}";

    // Customer 300 has 750.00 of credit, answered with result `OK`.
    assertEquals("{\"value\":\"750.00\",\"result\":\"OK\"}", reply(server, String.format(request, 300)).get("content").toString());
    assertEquals("Cliente 301 bloqueado para crédito.",
        reply(server, String.format(request, 301)).getAsJsonObject("content").get("result").getAsString());
    // A customer that is not a number never reaches the database.
    assertEquals(0, reply(server, String.format(request, "3O0")).getAsJsonObject("status").get("code").getAsInt());
  }

  /**
   * Sends one request through the given server and parses the whole envelope as an object.
   */
  private static JsonObject reply(CustomerCreditTransactionSoapServer server, String request) {
    return JsonParser.parseString(server.get_transaction(request)).getAsJsonObject();
  }
}
