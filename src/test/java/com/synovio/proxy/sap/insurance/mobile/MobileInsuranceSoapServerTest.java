/*
 * Checks consult and cancel of the mobile insurance SOAP server, both keyed by date, cashier,
 * order and unit through sale(). consult answers a sale's header, its items and the insurance
 * coupons sold with it. cancel answers one insurance coupon's header, items and payments, with the
 * customer name in the header. content() asserts status 200 and shows the envelope on failure. For
 * that reason the last case, which expects an error, parses the answer itself.
 */
package com.synovio.proxy.sap.insurance.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class MobileInsuranceSoapServerTest {

  private static MobileInsuranceSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new MobileInsuranceSoapServer();
  }

  private static JsonObject content(String envelope) {
    JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
    assertEquals(200, json.getAsJsonObject("status").get("code").getAsInt(), envelope);
    return json.getAsJsonObject("content");
  }

  private static String sale(String date, String cashier, String order, String unit) {
    return String.format("{\"date\":\"%s\",\"cashier\":\"%s\",\"order\":\"%s\",\"unit\":\"%s\"}", date, cashier, order, unit);
  }

  @Test
  void consultGivesTheSaleItsItemsAndItsInsuranceCoupons() {
    JsonObject first = content(server.consult(sale("10/05/2024", "5", "1001", "1")));
    assertEquals("1001", first.getAsJsonObject("header").get("order").getAsString());
    // Quantities come back as strings with three decimals, for example "1.000" and "2.500".
    assertEquals("1.000", first.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsString());
    // Insurance 1003 has a cancelled twin, so only 1002 is listed.
    assertEquals("[{\"coupon\":\"1002\",\"type\":\"GE\"}]", first.get("coupons").toString());

    JsonObject second = content(server.consult(sale("11/05/2024", "3", "2001", "2")));
    assertEquals("81", second.getAsJsonObject("header").get("salesman").getAsString());
    assertEquals("2.500", second.getAsJsonArray("items").get(1).getAsJsonObject().get("quantity").getAsString());
    assertEquals("[{\"coupon\":\"2002\",\"type\":\"QA\"}]", second.get("coupons").toString());

    // The right order with the wrong cashier matches nothing. It answers empty items and coupons,
    // and no header member at all.
    assertEquals("{\"items\":[],\"coupons\":[]}", content(server.consult(sale("11/05/2024", "5", "1001", "1"))).toString());
  }

  @Test
  void cancelGivesTheInsuranceWithItsCustomerItemsAndPayments() {
    // The order here is insurance coupon 1002, as listed by consult above, not the sale 1001 it
    // was sold with.
    JsonObject first = content(server.cancel(sale("10/05/2024", "5", "1002", "1")));
    assertEquals("MARIA DA SILVA", first.getAsJsonObject("header").get("name").getAsString());
    assertEquals("GE", first.getAsJsonObject("header").get("type").getAsString());
    assertEquals("356789012345678", first.getAsJsonArray("items").get(0).getAsJsonObject().get("serie").getAsString());
    // The payment fields are all strings, installments included.
    assertEquals("{\"id\":\"CC\",\"card\":\"12\",\"installments\":\"3\"}", first.getAsJsonArray("payments").get(0).toString());

    JsonObject second = content(server.cancel(sale("11/05/2024", "3", "2002", "2")));
    assertEquals("JOAO SOUZA", second.getAsJsonObject("header").get("name").getAsString());
    assertEquals("MARCA Y", second.getAsJsonArray("items").get(0).getAsJsonObject().get("brand").getAsString());

    // The sale itself is no insurance: the code finds no header and answers an error.
    JsonObject error = JsonParser.parseString(server.cancel(sale("10/05/2024", "5", "1001", "1"))).getAsJsonObject();
    assertEquals(0, error.getAsJsonObject("status").get("code").getAsInt());
  }
}
