/*
 * Checks that realized_sales forwards the POS's sales text to the integration/pdv backend and
 * wraps that backend's answer in the status/content envelope. It also checks that a refusal from
 * the backend comes back with the backend's HTTP code, reason phrase and body text, instead of an
 * envelope of the server's own.
 */
package com.synovio.proxy.general.eproton.salesmonitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.salesmonitoring.SalesMonitoringBackends;

class SalesMonitoringSoapServerTest {

  @BeforeAll
  static void startStandIns() throws Exception {
    Backends.start();
  }

  @Test
  void realizedSalesArePostedToIntegrationPdv() {
    String data = "[{\"cnpj\":\"11222333000181\",\"sales\":3},{\"cnpj\":\"44555666000199\",\"sales\":1}]";

    String answer = new SalesMonitoringSoapServer().realized_sales(data);

    assertEquals(JsonParser.parseString("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"received\":2}}"),
        JsonParser.parseString(answer));
    // The backend must have received exactly one message on that path, identical to the input
    // string.
    assertEquals(List.of(data), SalesMonitoringBackends.received("integration/pdv"));
  }

  @Test
  void backEndRefusalIsRelayedWithItsStatusAndText() {
    // The input is not JSON. The expected 400, reason and text are those of the backend's refusal,
    // relayed as they are.
    String answer = new SalesMonitoringSoapServer().realized_sales("vendas: 3");

    assertEquals(JsonParser.parseString(
        "{\"status\":{\"code\":400,\"message\":\"Bad Request\"},\"content\":\"not a JSON object or array\"}"),
        JsonParser.parseString(answer));
  }
}
