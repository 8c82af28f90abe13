/*
 * Starts ServMonitorRoutine and waits for its first insert_table_monitoring message to appear in
 * MonitorBackends.TABLES. That message is a JSON array of pipe-separated strings. The test keeps
 * the rows of one cnpj and checks the only cashier there with orders pending.
 */
package com.synovio.proxy.routines.servmonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.synovio.proxy.routines.Routines;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.monitor.MonitorBackends;

class ServMonitorRoutineTest {

  @BeforeAll
  static void startStandIns() throws Exception {
    Backends.start();
  }

  @Test
  void sendsTheCashiersWithOrdersNotIntegrated() throws Exception {
    Routines.start(ServMonitorRoutine.class);

    // Only the first recorded message is read; messages from later cycles are ignored.
    String sent = Routines.await(() -> MonitorBackends.TABLES.isEmpty() ? null : MonitorBackends.TABLES.get(0));
    assertNotNull(sent, "insert_table_monitoring was not called");
    // Rows start with |0| and then the cnpj, so this prefix keeps a single store's rows.
    List<String> rows = StreamSupport.stream(JsonParser.parseString(sent).getAsJsonArray().spliterator(), false)
        .map(JsonElement::getAsString).filter(row -> row.startsWith("|0|11222333000181|"))
        .collect(Collectors.toList());
    // Store 101, cashier 1: three orders, one not integrated; its other cashier has none pending.
    assertEquals(1, rows.size(), String.valueOf(rows));
    // After the cnpj come store 101, cashier 1, host pdv-101-1, then 3 orders with 1 not
    // integrated. The rest of the row is not compared.
    assertTrue(rows.get(0).startsWith("|0|11222333000181|101|1|pdv-101-1|3|1|"), rows.get(0));
  }
}
