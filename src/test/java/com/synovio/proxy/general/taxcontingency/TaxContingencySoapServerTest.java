/*
 * Tests the tax-contingency server, whose `list` returns the notes one terminal (`pdv`) issued in
 * a unit, and whose `get` returns one note's rows grouped by table. The single test starts the
 * back ends, builds its own server and compares the list verbatim, so field order and string
 * formatting matter. The `content` helper requires status 200 before handing back the content, and
 * passes the envelope as the failure message.
 */
package com.synovio.proxy.general.taxcontingency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class TaxContingencySoapServerTest {

  @Test
  void listsAndReadsTheNotesATerminalIssuedInContingency() throws Exception {
    Backends.start();
    TaxContingencySoapServer server = new TaxContingencySoapServer();

    // Every value arrives as a string, counts included. Note 1 lists 2 items, 2 payments and 1
    // XML, which the reads of that note below confirm.
    assertEquals("[{\"id\":\"1\",\"movimento\":\"2024-03-15 10:42:10\",\"coo\":\"000123\",\"cnf\":\"40302010\",\"nnf\":\"1523\","
        + "\"cuf\":\"35\",\"serie\":\"1\",\"mod\":\"65\",\"vnf\":\"25.80\",\"itens\":\"2\",\"pagamentos\":\"2\",\"xmls\":\"1\"},"
        + "{\"id\":\"2\",\"movimento\":\"2024-03-15 11:05:31\",\"coo\":\"000124\",\"cnf\":\"40302011\",\"nnf\":\"1524\","
        + "\"cuf\":\"35\",\"serie\":\"1\",\"mod\":\"65\",\"vnf\":\"9.90\",\"itens\":\"1\",\"pagamentos\":\"1\",\"xmls\":\"0\"}]",
        content(server.list("{\"pdv\":\"101\",\"unit\":\"1\"}")).toString());
    // Another unit of the same terminal has no notes, and it still answers 200 with an empty
    // array.
    assertEquals("[]", content(server.list("{\"pdv\":\"101\",\"unit\":\"2\"}")).toString());

    // A note is looked up by terminal, note id, date and COO together.
    JsonObject note = content(server.get("{\"pdv\":\"101\",\"note\":\"1\",\"date\":\"15/03/2024\",\"coo\":\"000123\"}")).getAsJsonObject();
    assertEquals("1523", note.getAsJsonArray("toff_tnotas").get(0).getAsJsonObject().get("NNF").getAsString());
    assertEquals(2, note.getAsJsonArray("toff_tnota_itens").size());
    // The payment at index 1 has `VPAG` 5.80, one of the two payments of this 25.80 note.
    assertEquals("5.80", note.getAsJsonArray("toff_tnota_pagamentos").get(1).getAsJsonObject().get("VPAG").getAsString());
    assertEquals(1, note.getAsJsonArray("toff_txmls").size());
    // The date goes in Oracle's default format, DD/MM/YYYY.
    assertEquals(0, JsonParser.parseString(server.get("{\"pdv\":\"101\",\"note\":\"1\",\"date\":\"2024-03-15\",\"coo\":\"000123\"}"))
        .getAsJsonObject().getAsJsonObject("status").get("code").getAsInt());
  }

  /**
   * Fails the test with the full envelope as its message unless the status code is 200, then
   * returns `content` untyped so callers can treat it as an array or an object.
   */
  private static com.google.gson.JsonElement content(String envelope) {
    JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
    assertEquals(200, json.getAsJsonObject("status").get("code").getAsInt(), envelope);
    return json.get("content");
  }
}
