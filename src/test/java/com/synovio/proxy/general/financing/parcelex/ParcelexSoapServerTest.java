/*
 * Tests the voucher-financing server against the retail database. authorize_voucher looks a
 * voucher up, checks it and records it in tedi_voucher_financiamento; cancel_voucher removes that
 * record. voucher() builds a request for unit 1, cashier 3 and order 778. stored() reads back the
 * order number and contract date of a voucher's row, or the text none. Refused vouchers are
 * expected to leave no row.
 */
package com.synovio.proxy.general.financing.parcelex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class ParcelexSoapServerTest {

  private final ParcelexSoapServer server = new ParcelexSoapServer();

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  /**
   * amount is a double formatted with %s, so 400 is sent as 400.0.
   */
  private static String voucher(String appid, String cpf, double amount) {
    return String.format("{\"appid\":\"%s\",\"unit\":\"1\",\"cashier\":\"3\",\"order\":\"778\",\"date\":\"10/05/2024\","
        + "\"user\":\"7\",\"cpf\":\"%s\",\"amount\":%s}", appid, cpf, amount);
  }

  private static JsonObject status(String reply) {
    return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("status");
  }

  private static String stored(String appid) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
        ResultSet rs = con.createStatement().executeQuery("SELECT tedi_coo, tedi_data_contrato FROM tedi_voucher_financiamento"
            + " WHERE tedi_voucher_pk = '" + appid + "'")) {
      // Returns none when no row exists, which is how the tests show that a refused or cancelled
      // voucher left nothing behind.
      return rs.next() ? rs.getString(1) + " " + rs.getString(2) : "none";
    }
  }

  @Test
  void authorizesAndCancelsAVoucher() throws Exception {
    String fresh = voucher("PX-NEW", "11122233396", 400);
    JsonObject authorized = JsonParser.parseString(server.authorize_voucher(fresh)).getAsJsonObject();
    // contrato in content is the contract number the authorization returns for PX-NEW.
    assertEquals("PX-C-3", authorized.getAsJsonObject("content").get("contrato").getAsString());
    // Stores the request's order 778. The contract time is fixed at 10:20:30 while the date part
    // is matched only by its shape.
    assertTrue(stored("PX-NEW").matches("778 \\d{4}-\\d\\d-\\d\\d 10:20:30"));

    // The same request sent again is refused as already used, because the first call stored the
    // voucher.
    assertEquals("O voucher PX-NEW já foi utilizado.", status(server.authorize_voucher(fresh)).get("message").getAsString());

    // After a successful cancel the row is gone, as the next line checks.
    assertEquals(200, status(server.cancel_voucher("{\"appid\":\"PX-NEW\"}")).get("code").getAsInt());
    assertEquals("none", stored("PX-NEW"));
  }

  @Test
  void refusesVouchersFailingTheChecks() throws Exception {
    String[][] cases = {
        {voucher("PX-USED", "12345678909", 500), "O voucher PX-USED já foi utilizado."},
        {voucher("PX-PEND", "11122233396", 500), "Contrato pendente ou inválido (PENDENTE)."},
        {voucher("PX-NEW", "00000000000", 400), "CPF inválido. Informado: 00000000000, esperado: 111222*****"},
        {voucher("PX-NEW", "11122233396", 300), "Valor do financiamento (389.9) inválido, superior ao preço do item."},
        {voucher("PX-NONE", "11122233396", 400), "Não foi possível obter os dados do voucher parcelex PX-NONE,"
            + " verifique as informações e tente novamente! (Voucher não encontrado. - Not Found)"}};
    // Each case fails a different check: already used, contract not approved, CPF not matching the
    // masked expected value, amount too high, and voucher not found. All are answered with code 0
    // and their message.
    for (String[] c : cases) {
      JsonObject status = status(server.authorize_voucher(c[0]));
      assertEquals(0, status.get("code").getAsInt());
      assertEquals(c[1], status.get("message").getAsString());
    }
    // The deadline is TLOJA_SAP's 30 days; PX-OLD was signed 31 days ago.
    assertTrue(status(server.authorize_voucher(voucher("PX-OLD", "11122233396", 200)))
        .get("message").getAsString().startsWith("Voucher expirado ("));
    // An expired voucher is refused without being stored.
    assertEquals("none", stored("PX-OLD"));
  }
}
