/*
 * Builds one CashbackSoapServer, whose constructor starts two routines, and checks their effects
 * in the retail database and the back ends. It also checks elegible, which answers from the stored
 * offers. The offers routine fills TEDI_MONERI and TEDI_MONERI_TEMP and logs the download. The
 * tracking routine sends pending tvendas_cashback rows as events and marks them integrated. The
 * routines run apart from the test thread, so each test polls the database for up to thirty
 * seconds before asserting, whatever order the tests run in.
 */
package com.synovio.proxy.sap.cashback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.sap.SapBackends;

class CashbackSoapServerTest {

  /**
   * Shared by every test, so the routines are started only once.
   */
  private static CashbackSoapServer server;

  // The constructor launches both routines, whose first cycle runs at once.
  @BeforeAll
  static void startServer() throws Exception {
    Backends.start();
    server = new CashbackSoapServer();
  }

  /**
   * Maps the first column to the second, both as text. Rows sharing a first value overwrite each
   * other, and the TreeMap sorts by key.
   */
  private static Map<String, String> query(String sql) throws Exception {
    Map<String, String> rows = new TreeMap<>();
    try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
        Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
      while (rs.next()) {
        rows.put(rs.getString(1), rs.getString(2));
      }
    }
    return rows;
  }

  /**
   * Polls every 200 ms and fails the test with an assertion once thirty seconds pass, instead of
   * returning a null.
   */
  private static void await(Callable<Boolean> done) throws Exception {
    long end = System.currentTimeMillis() + 30_000;
    while (!done.call()) {
      assertTrue(System.currentTimeMillis() < end, "the routine's cycle did not end in time");
      Thread.sleep(200);
    }
  }

  @Test
  void offersRoutineReplacesTheStoredOffersAndLogsTheDownload() throws Exception {
    // The presence of one known SKU is taken as the sign that the offers cycle has stored its
    // rows.
    await(() -> !query("SELECT TEDI_SKU, 1 FROM TEDI_MONERI WHERE TEDI_SKU = '7891000000011'").isEmpty());

    // After a cycle, the live table and the temp table hold the same two SKUs with the same
    // percents.
    Map<String, String> offers = Map.of("7891000000011", "8", "7891000000028", "5");
    assertEquals(offers, query("SELECT TEDI_SKU, TEDI_PERCENTUAL FROM TEDI_MONERI"));
    assertEquals(offers, query("SELECT TEDI_SKU, TEDI_PERCENTUAL FROM TEDI_MONERI_TEMP"));
    // TO_CHAR turns both validity dates into text, so query maps the end date to the start date.
    assertEquals(Map.of("31/12/2999", "01/01/2000"), query("SELECT TO_CHAR(TEDI_FIM_VIGENCIA, 'dd/mm/yyyy'),"
        + " TO_CHAR(TEDI_INICIO_VIGENCIA, 'dd/mm/yyyy') FROM TEDI_MONERI WHERE TEDI_SKU = '7891000000011'"));
    // Exactly one log row names offer OF-3. query maps the literal log to the count, and summing
    // the values reads it as a number.
    assertEquals(1, query("SELECT 'log', COUNT(*) FROM TEDI_MONERI_LOG WHERE TEDI_LOG LIKE '%\"id\":\"OF-3\"%'")
        .values().stream().mapToInt(Integer::parseInt).sum());
  }

  @Test
  void elegibleAnswersOnlyActiveCurrentOffersWithAPercentSummedPerSku() throws Exception {
    await(() -> !query("SELECT TEDI_SKU, 1 FROM TEDI_MONERI WHERE TEDI_SKU = '7891000000011'").isEmpty());

    // 011: 5% + 3% of two offers; 028: 5%; 035 inactive, 042 expired, 059 not yet valid,
    // 066 without a percent, 073 offered to another seller system, 7890000000000 the replaced offer.
    JsonObject answer = JsonParser.parseString(server.elegible("[{\"sku\":\"7891000000011\"},"
        + "{\"sku\":\"7891000000028\"},{\"sku\":\"7891000000035\"},{\"sku\":\"7891000000042\"},"
        + "{\"sku\":\"7891000000059\"},{\"sku\":\"7891000000066\"},{\"sku\":\"7891000000073\"},"
        + "{\"sku\":\"7890000000000\"}]")).getAsJsonObject();
    // toMap would throw on a repeated sku, so this also asserts one entry per SKU, each with the
    // percent summed over its offers.
    assertEquals(Map.of("7891000000011", 8, "7891000000028", 5), answer.getAsJsonArray("content").asList().stream()
        .map(e -> e.getAsJsonObject()).collect(Collectors.toMap(e -> e.get("sku").getAsString(), e -> e.get("percent").getAsInt())));
    // An empty array gives status 200 with an empty content array.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":[]}", server.elegible("[]"));
    // An object instead of an array is answered with status code 0.
    assertTrue(server.elegible("{\"sku\":\"7891000000011\"}").startsWith("{\"status\":{\"code\":0,"));
  }

  @Test
  void trackingRoutineSendsPendingSalesAcceptedThenConfirmedAndMarksThem() throws Exception {
    // Done when three rows are marked S: the one integrated before plus the two pending sales.
    await(() -> query("SELECT id_pk, integrado_moneri FROM tvendas_cashback").values().stream()
        .filter("S"::equals).count() == 3);

    // 5203 was integrated before and 5207 is cancelled: neither is sent.
    assertEquals(Map.of("5201", "S", "5203", "S", "5205", "S", "5207", "N"),
        query("SELECT id_pk, NVL(integrado_moneri, 'N') FROM tvendas_cashback"));
    // tracked() lists every event the back end received. Each sale is sent once as accepted and
    // once as confirmed, so two sales give four events.
    List<JsonObject> events = SapBackends.tracked();
    assertEquals(List.of("3402 accepted", "3402 confirmed", "89 accepted", "89 confirmed"), events.stream()
        .map(e -> e.get("transactionId").getAsString() + " " + e.get("status").getAsString()).sorted().toList());

    JsonObject sale = events.stream().filter(e -> e.get("transactionId").getAsString().equals("3402")).findFirst().get();
    // Gross and net amounts are equal for this sale.
    assertEquals(499, sale.get("transactionAmount").getAsInt());
    assertEquals(499, sale.get("netAmount").getAsInt());
    // The sale date goes out as midnight with offset -03:00.
    assertEquals("2024-03-05T00:00:00-03:00", sale.get("transactionDate").getAsString());
    // Compared as JSON text, so field order matters: name, sellingPrice, sku, quantity.
    assertEquals("[{\"name\":\"CABO USB-C 1M\",\"sellingPrice\":210,\"sku\":\"7891000000011\",\"quantity\":1}]",
        sale.get("items").toString());
    assertEquals("{\"id\":\"12345678909\",\"firstName\":\"Maria\",\"phone\":\"5511987654321\",\"fullName\":"
        + "\"Maria da Silva\",\"email\":\"maria@example.com\",\"document\":\"12345678909\"}", sale.get("customer").toString());
    // The released-cashback webhook carries the sale's sequence as a query parameter.
    assertEquals("http://127.0.0.1/v1/sapposcs/cashback-released?sequence=proton105500123401",
        sale.getAsJsonObject("webhook").get("cashback-released").getAsString());
    // A customer SalesForce does not know goes with the document alone.
    JsonObject unknown = events.stream().filter(e -> e.get("transactionId").getAsString().equals("89")).findFirst().get();
    // Empty strings, not nulls, fill the fields the customer lookup could not supply; id and
    // document both take the cpf.
    assertEquals("{\"id\":\"00000000191\",\"firstName\":\"\",\"phone\":\"\",\"fullName\":\"\",\"email\":\"\","
        + "\"document\":\"00000000191\"}", unknown.get("customer").toString());
    // Strips everything up to sequence= and compares only the sequence, built from its parts here.
    assertEquals("proton" + "L001" + "0007" + "88", unknown.getAsJsonObject("webhook").get("cashback-expired")
        .getAsString().replaceAll(".*sequence=", ""));
    // One log row per event sent, so four events give four rows.
    assertEquals(4, query("SELECT 'log', COUNT(*) FROM TEDI_MONERI_LOG WHERE TEDI_LOG LIKE '%\"transactionId\":%'")
        .values().stream().mapToInt(Integer::parseInt).sum());
  }
}
