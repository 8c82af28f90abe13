/*
 * Checks that log forwards a JSON log to the SAP back end after replacing the store number under
 * "code" with the SAP store code. It also checks that a log without a code is refused.
 * SapBackends.logs() returns every body forwarded so far, so its size shows both what was sent and
 * that nothing went out on failure.
 */
package com.synovio.proxy.sap.datadog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.sap4.SapBackends;

class DatadogSoapServerTest {

  @Test
  void logIsForwardedWithTheSapStoreCode() throws Exception {
    Backends.start();
    DatadogSoapServer server = new DatadogSoapServer();

    JsonObject sale = JsonParser.parseString(server.log(
        "{\"attributes\":{\"cabecalho\":[{\"code\":\"1\",\"pdv\":\"5\"}],\"evento\":\"venda\"}}")).getAsJsonObject();
    assertEquals(202, sale.getAsJsonObject("status").get("code").getAsInt(), sale.toString());
    server.log("{\"attributes\":{\"abandono_venda\":[{\"code\":\"2\",\"pdv\":\"7\"}]}}");

    List<JsonObject> logs = SapBackends.logs();
    assertEquals(2, logs.size());
    JsonObject header = logs.get(0).getAsJsonObject("attributes").getAsJsonArray("cabecalho").get(0).getAsJsonObject();
    assertEquals("L001", header.get("code").getAsString());
    assertEquals("venda", logs.get(0).getAsJsonObject("attributes").get("evento").getAsString());
    assertEquals("L002", logs.get(1).getAsJsonObject("attributes").getAsJsonArray("abandono_venda").get(0)
        .getAsJsonObject().get("code").getAsString());

    JsonObject missing = JsonParser.parseString(server.log("{\"attributes\":{\"itens\":[]}}")).getAsJsonObject();
    assertEquals(0, missing.getAsJsonObject("status").get("code").getAsInt());
    assertEquals("O campo 'code' está incorreto ou ausente.", missing.getAsJsonObject("status").get("message").getAsString());
    // The count is still two, so the refused log never reached the back end.
    assertEquals(2, SapBackends.logs().size());
  }
}
