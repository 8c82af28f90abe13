/*
 * Tests the credit-note transaction server by consulting a note, using part of it, and consulting
 * a note that belongs to another customer. `content` extracts the reply's content as JSON text, so
 * each expected value is compared verbatim, key order included.
 */
package com.synovio.proxy.general.transaction.creditnote;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CreditNoteTransactionSoapServerTest {

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  @Test
  void queriesAndUsesACreditNote() {
    CreditNoteTransactionSoapServer server = new CreditNoteTransactionSoapServer();
    // The value slot is unquoted. `null` becomes a JSON null, and the text `" 30 "` becomes a
    // string with spaces around the number.
    String request = "{\"unit\":\"1\",\"creditNote\":\"%s\",\"cashierCode\":\"3\",\"action\":\"%s\",\"customer\":\"300\",\"value\":%s}";

    // Consult (`C`) shows 80.00. Using 30 (`U`) then answers 50.00, so the padded value is
    // accepted and the reply gives the remaining balance.
    assertEquals("{\"value\":\"80.00\",\"result\":\"OK\"}", content(server.get_transaction(String.format(request, 5001, "C", null))));
    assertEquals("{\"value\":\"50.00\",\"result\":\"OK\"}", content(server.get_transaction(String.format(request, 5001, "U", "\" 30 \""))));
    // A note of another customer answers the text `null` as value, with the refusal reason in
    // `result`.
    assertEquals("{\"value\":\"null\",\"result\":\"Nota de crédito 5002 pertence a outro cliente.\"}",
        content(server.get_transaction(String.format(request, 5002, "C", null))));
  }

  /**
   * Returns the content member re-serialised as compact JSON text.
   */
  private static String content(String reply) {
    return JsonParser.parseString(reply).getAsJsonObject().get("content").toString();
  }
}
