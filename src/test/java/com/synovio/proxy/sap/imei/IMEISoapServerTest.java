/*
 * Checks the answer codes 0 to 4 of consult_and_register_imei, and that remove_imei undoes a
 * registration. sale() builds each request, and answer() reduces the envelope to its content
 * string or "error <code>". used() reads tmer_imei_utilizado through the retail connection, to
 * show which sales were written for a primary code. The two tests use primary codes 9001 and 9002,
 * so their rows do not mix.
 */
package com.synovio.proxy.sap.imei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class IMEISoapServerTest {

  private static final String MATERIAL = "000000000000101234";

  private static IMEISoapServer server;

  @BeforeAll
  static void startServer() throws Exception {
    Backends.start();
    server = new IMEISoapServer();
  }

  /**
   * The materialCode member is left out entirely when material is null, which the answer-4 case
   * relies on.
   */
  private static String sale(String unit, String imei, String primaryCode, String material) {
    return "{\"unit\":\"" + unit + "\",\"cashier\":\"12\",\"coupon\":\"3401\",\"date\":\"05/03/2024\",\"imei\":\""
        + imei + "\",\"primaryCode\":\"" + primaryCode + "\",\"secondaryCode\":\"1\""
        + (material == null ? "" : ",\"materialCode\":\"" + material + "\"") + "}";
  }

  /**
   * A null content becomes a comparable string, for example "error 0", instead of failing on
   * getAsString.
   */
  private static String answer(String envelope) {
    var json = JsonParser.parseString(envelope).getAsJsonObject();
    return json.get("content").isJsonNull() ? "error " + json.getAsJsonObject("status").get("code") : json.get("content").getAsString();
  }

  /**
   * Each row reads "unit imei dd/mm/yyyy", ordered by that text so the list comparison is stable.
   */
  private static List<String> used(String primaryCode) throws Exception {
    List<String> rows = new ArrayList<>();
    try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
        Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT tmer_unidade_fk_pk || ' '"
            + " || tmer_imei || ' ' || TO_CHAR(tmer_data, 'dd/mm/yyyy') FROM tmer_imei_utilizado WHERE tmer_codigo_pri_fk = '"
            + primaryCode + "' ORDER BY 1")) {
      while (rs.next()) {
        rows.add(rs.getString(1));
      }
    }
    return rows;
  }

  @Test
  void consultAndRegisterAnswersEachCase() throws Exception {
    // The first sale of this IMEI answers 0 and registers it, so the same sale again answers 1.
    assertEquals("0", answer(server.consult_and_register_imei(sale("1", "356938035643809", "9001", MATERIAL))));
    assertEquals("1", answer(server.consult_and_register_imei(sale("1", "356938035643809", "9001", MATERIAL))));
    // On SAP, but held by store L002.
    assertEquals("2", answer(server.consult_and_register_imei(sale("1", "356938035643817", "9001", MATERIAL))));
    assertEquals("3", answer(server.consult_and_register_imei(sale("1", "356938035649999", "9001", MATERIAL))));
    // An IMEI already registered under 9001 answers 3 when sent with another primary and material
    // code. That is the same answer as the unmatched IMEI above.
    assertEquals("3", answer(server.consult_and_register_imei(sale("1", "356938035643809", "9011", "000000000000109999"))));
    // Without a material code SAP answers with no status.
    assertEquals("4", answer(server.consult_and_register_imei(sale("1", "356938035640000", "9001", null))));
    // Store 99 has no SAP code, so the call fails with status 0 before any answer code.
    assertEquals("error 0", answer(server.consult_and_register_imei(sale("99", "356938035643817", "9001", MATERIAL))));

    // Only the sale SAP validated is registered, with the SAP store code; the others may be tried again.
    assertEquals(List.of("L001 356938035643809 05/03/2024"), used("9001"));
    // The IMEI that answered 3 was never stored, so retrying it answers 3 again rather than 1.
    assertEquals("3", answer(server.consult_and_register_imei(sale("1", "356938035649999", "9001", MATERIAL))));
  }

  @Test
  void removeImeiFreesItForANewSale() throws Exception {
    assertEquals("0", answer(server.consult_and_register_imei(sale("2", "356938035643817", "9002", MATERIAL))));

    // Removal needs no material code and answers an empty string as content.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":\"\"}",
        server.remove_imei(sale("2", "356938035643817", "9002", null)));
    assertEquals(List.of(), used("9002"));
    // With the row gone, the same sale registers again with answer 0.
    assertEquals("0", answer(server.consult_and_register_imei(sale("2", "356938035643817", "9002", MATERIAL))));
  }
}
