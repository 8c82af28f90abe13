/*
 * Checks coupon authorization and cancellation in CouponSoapServer. Each case is checked through
 * the JSON envelope the server returns and through the rows left in TCOM_CUPOM_DESCONTO_USADO,
 * which are read with the default database manager. sale builds a sale with a fixed date, time,
 * cashier and amounts, varying only store, order number and coupon code. json and message pick
 * parts out of an answer.
 */
package com.synovio.proxy.general.coupon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CouponSoapServerTest {

  private static CouponSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new CouponSoapServer();
  }

  private static String sale(String coupon, String unit, String order) {
    // The placeholders fill werks, ncupom and ccnum in that order, so the arguments go unit,
    // order, coupon even though the method takes the coupon first.
    return String.format("{\"werks\":\"%s\",\"dtvend\":\"20240510\",\"hrvend\":\"101500\",\"codpdv\":\"5\",\"ncupom\":\"%s\","
        + "\"ccnum\":\"%s\",\"vlrcpr\":2499.00,\"valorpagar\":249.90}", unit, order, coupon);
  }

  private static JsonObject json(String envelope) {
    return JsonParser.parseString(envelope).getAsJsonObject();
  }

  private static String message(String envelope) {
    return json(envelope).getAsJsonObject("status").get("message").getAsString();
  }

  /**
   * The use key is the coupon code followed by the order number, so PROMO10 with order 1001 gives
   * PROMO101001.
   */
  private static int uses(String key) throws Exception {
    // try-with-resources closes the statement and the connection, and closing the statement also
    // closes its result set.
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
        PreparedStatement st = con.prepareStatement("SELECT COUNT(*) FROM TCOM_CUPOM_DESCONTO_USADO WHERE TCOM_SEQUENCIA_PK = ?")) {
      st.setString(1, key);
      ResultSet rs = st.executeQuery();
      rs.next();
      return rs.getInt(1);
    }
  }

  @Test
  void authorizeCouponRecordsTheUseOfTheSale() throws Exception {
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"numaut\":\"10\",\"codmsg\":\"200\","
        + "\"desmsg\":\"Operação efetuada com sucesso.\",\"vlsald\":10.00,\"tpsald\":\"P\"}}",
        server.authorize_coupon(sale("PROMO10", "1", "1001")));
    // One authorization leaves exactly one use row for that coupon and order.
    assertEquals(1, uses("PROMO101001"));

    // The same coupon at store 2 with another order gets the same authorization number, 10, and a
    // use row of its own.
    assertEquals("10", json(server.authorize_coupon(sale("PROMO10", "2", "2001"))).getAsJsonObject("content").get("numaut").getAsString());
    assertEquals(1, uses("PROMO102001"));

    // For an unknown coupon the answer text sits in status, which is where message reads it.
    assertEquals("Cupom não encontrado.", message(server.authorize_coupon(sale("PROMO99", "1", "1002"))));
  }

  @Test
  void cancelCouponRemovesTheUseOfTheSale() throws Exception {
    server.authorize_coupon(sale("PROMO10", "1", "3001"));
    // The %s is the sale date, so the same cancel can be sent once inside and once outside the
    // coupon's period.
    String cancel = "{\"numaut\":\"10\",\"dtvend\":\"%s\",\"werks\":\"1\",\"codpdv\":\"5\",\"ncupom\":\"3001\",\"ccnum\":\"PROMO10\"}";
    assertEquals("Operação efetuada com sucesso.",
        json(server.cancel_coupon(String.format(cancel, "20240510"))).getAsJsonObject("content").get("desmsg").getAsString());
    // Cancelling removes the row that the authorization wrote, so the count for PROMO103001 goes
    // back to 0.
    assertEquals(0, uses("PROMO103001"));

    // Out of the coupon's period.
    assertEquals("Cupom não encontrado.", message(server.cancel_coupon(String.format(cancel, "20240610"))));
  }

  @Test
  void couponPoliceChecksStatusPeriodStoreAndQuantity() {
    // Each coupon here fails a different rule: INATIVO on status, VERAO on period, and DESC50 at
    // store 2 on store.
    assertEquals("Cupom inativo.", message(server.authorize_coupon(sale("INATIVO", "1", "4001"))));
    assertEquals("Cupom expirado.", message(server.authorize_coupon(sale("VERAO", "1", "4002"))));
    assertEquals("O cupom não é válido para a unidade informada.", message(server.authorize_coupon(sale("DESC50", "2", "4003"))));
    // DESC50 may be used once.
    assertEquals(200, json(server.authorize_coupon(sale("DESC50", "1", "4004"))).getAsJsonObject("status").get("code").getAsInt());
    // A new order number makes this a second use rather than a repeat of the same sale, so the
    // quantity rule is what refuses it.
    assertEquals("Todos os cupons já foram utilizados.", message(server.authorize_coupon(sale("DESC50", "1", "4005"))));
  }
}
