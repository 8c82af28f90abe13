/*
 * Runs SalesMonitoringRoutine as the program configures it and inspects the first body it posts to
 * the integration/oracle path of the back ends. The body is a JSON array of stores keyed by cnpj,
 * each holding statusPerDay entries with a date and a cashiers array. The helpers pick a store,
 * then a day counted back from today, then build the expected one-cashier array. A
 * SalesMonitoringSoapServer is constructed before the routine starts and then dropped, so only its
 * constructor's effects count.
 */
package com.synovio.proxy.routines.eproton.salesmonitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.synovio.proxy.general.eproton.salesmonitoring.SalesMonitoringSoapServer;
import com.synovio.proxy.routines.Routines;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.salesmonitoring.SalesMonitoringBackends;

class SalesMonitoringRoutineTest {

  @BeforeAll
  static void startStandIns() throws Exception {
    Backends.start();
  }

  @Test
  void sendsTwoMonthsOfSalesPerStoreDayAndCashier() throws Exception {
    new SalesMonitoringSoapServer();
    Routines.start(SalesMonitoringRoutine.class);

    // The same list object is polled below, so it must fill in as posts arrive.
    List<String> received = SalesMonitoringBackends.received("integration/oracle");
    // Waits up to ten seconds for the first post, and takes only that one.
    String body = Routines.await(() -> received.isEmpty() ? null : received.get(0));
    assertNotNull(body, "nothing was posted to integration/oracle");
    JsonArray stores = JsonParser.parseString(body).getAsJsonArray();

    // Store 101: cashier 2 is blocked and cashier 3 sold nothing, so only cashier 1 is listed, on
    // every day of the first (history) run.
    JsonArray days = store(stores, "11222333000181");
    // Sixty entries, one per day of the first history run, from today (day 0) back to day 59.
    assertEquals(60, days.size());
    // Arguments of cashier() are code, transactions, rawTransactions and host: today this cashier
    // has 1 counted and 2 raw transactions.
    assertEquals(cashier(1, 1, 2, "pdv-101-1"), day(days, 0));
    assertEquals(cashier(1, 1, 1, "pdv-101-1"), day(days, 1));
    assertEquals(cashier(1, 0, 0, "pdv-101-1"), day(days, 59));
    // The second store is checked five days back, so the history covers it as well.
    assertEquals(cashier(1, 1, 1, "pdv-102-1"), day(store(stores, "44555666000199"), 5));
  }

  /**
   * orElseThrow fails the test with NoSuchElementException when no store has this cnpj.
   */
  private static JsonArray store(JsonArray stores, String cnpj) {
    return StreamSupport.stream(stores.spliterator(), false).map(JsonElement::getAsJsonObject)
        .filter(store -> store.get("cnpj").getAsString().equals(cnpj)).findFirst().orElseThrow()
        .getAsJsonArray("statusPerDay");
  }

  private static JsonElement day(JsonArray days, int daysAgo) {
    // Dates in the body are compared as yyyy-MM-dd text, the form LocalDate.toString gives.
    String date = LocalDate.now().minusDays(daysAgo).toString();
    return StreamSupport.stream(days.spliterator(), false).map(JsonElement::getAsJsonObject)
        .filter(day -> day.get("date").getAsString().equals(date)).findFirst().orElseThrow()
        .get("cashiers");
  }

  private static JsonElement cashier(int code, int transactions, int rawTransactions, String host) {
    // The whole cashiers array is compared, so a one-element array also asserts that no other
    // cashier is listed that day.
    return JsonParser.parseString(String.format("[{\"cashierCode\":%d,\"transactions\":%d,\"rawTransactions\":%d,\"host\":\"%s\"}]",
        code, transactions, rawTransactions, host));
  }
}
