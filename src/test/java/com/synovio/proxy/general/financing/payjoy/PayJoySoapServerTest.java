/*
 * Tests the device-financing voucher server against tedi_voucher_payjoy in the retail database.
 * authorize_voucher checks a voucher's CPF, IMEI, amount, state and age and marks it processed
 * with the order number. cancel_voucher takes the same request and resets that mark, keeping the
 * row. processed() reads the flag and order of a voucher's row as flag/order, or none. A second
 * cancel of the same voucher is refused.
 */
package com.synovio.proxy.general.financing.payjoy;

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

class PayJoySoapServerTest {

  private final PayJoySoapServer server = new PayJoySoapServer();

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  /**
   * amount is a double formatted with %s, so 1299.00 is sent as 1299.0.
   */
  private static String voucher(String appid, String cpf, String imei, double amount) {
    return String.format("{\"appid\":\"%s\",\"unit\":\"1\",\"cashier\":\"3\",\"order\":\"777\",\"date\":\"10/05/2024\","
        + "\"user\":\"7\",\"cpf\":\"%s\",\"imei\":\"%s\",\"amount\":%s}", appid, cpf, imei, amount);
  }

  private static JsonObject status(String reply) {
    return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("status");
  }

  private static String processed(String appid) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
        ResultSet rs = con.createStatement().executeQuery("SELECT tedi_processado, tedi_coo FROM tedi_voucher_payjoy"
            + " WHERE tedi_voucher_payjoy_pk = '" + appid + "'")) {
      // The result is none when there is no row, and 0/null for a row that cancel has reset.
      return rs.next() ? rs.getString(1) + "/" + rs.getString(2) : "none";
    }
  }

  @Test
  void authorizesAndCancelsAVoucher() throws Exception {
    String free = voucher("PJ-FREE", "98765432100", "351234567890123", 1299.00);
    JsonObject authorized = JsonParser.parseString(server.authorize_voucher(free)).getAsJsonObject();
    // contract_number in content is the contract the authorization returns for PJ-FREE.
    assertEquals("C-1002", authorized.getAsJsonObject("content").get("contract_number").getAsString());
    // The result 1/777 means the processed flag is set and the request's order 777 is recorded.
    assertEquals("1/777", processed("PJ-FREE"));

    assertEquals("O voucher PJ-USED já foi utilizado.",
        status(server.authorize_voucher(voucher("PJ-USED", "12345678909", "356789012345678", 900))).get("message").getAsString());

    assertEquals(200, status(server.cancel_voucher(free)).get("code").getAsInt());
    // The row stays after a cancel: its flag goes back to 0 and its order number to NULL, which
    // getString reads as null.
    assertEquals("0/null", processed("PJ-FREE"));
    // Cancelling the same voucher again finds no processed row and is refused with this message.
    assertEquals("O voucher PJ-FREE não foi encontrado ou já foi cancelado.",
        status(server.cancel_voucher(free)).get("message").getAsString());
  }

  @Test
  void refusesVouchersFailingTheChecks() throws Exception {
    String[][] cases = {
        {voucher("PJ-PEND", "11122233396", "358888777766665", 500), "Contrato pendente ou inválido (PENDING)."},
        {voucher("PJ-NEW", "00000000000", "359876543210987", 800), "CPF inválido. Informado: 00000000000, esperado: 111222*****"},
        {voucher("PJ-NEW", "11122233396", "000000000000000", 800), "IMEI inválido. Informado: 000000000000000, esperado: 35987654*******"},
        {voucher("PJ-NEW", "11122233396", "359876543210987", 700), "Montante (749.5) inválido, superior ao valor do item."},
        // Without a CPF only the IMEI is compared.
        {voucher("PJ-NEW", "-", "-", 800).replace("\"cpf\":\"-\",\"imei\":\"-\",", ""), "IMEI inválido. Informado: null, esperado: 35987654*******"},
        {voucher("PJ-NONE", "11122233396", "359876543210987", 800), "Não foi possível obter os dados do voucher PJ-NONE,"
            + " verifique a informação e tente novamente! (Voucher não encontrado. - Not Found)"}};
    // Each case fails one check in turn. The expected CPF shows 6 digits and masks the rest, and
    // the expected IMEI shows 8. All refusals carry code 0.
    for (String[] c : cases) {
      JsonObject status = status(server.authorize_voucher(c[0]));
      assertEquals(0, status.get("code").getAsInt());
      assertEquals(c[1], status.get("message").getAsString());
    }
    // The expired voucher's message is compared only by its start.
    assertTrue(status(server.authorize_voucher(voucher("PJ-OLD", "11122233396", "357777666655554", 800)))
        .get("message").getAsString().startsWith("Voucher expirado ("));
    // Neither the refused PJ-NEW cases nor the expired voucher leave a row.
    assertEquals("none", processed("PJ-NEW"));
    assertEquals("none", processed("PJ-OLD"));
  }
}
