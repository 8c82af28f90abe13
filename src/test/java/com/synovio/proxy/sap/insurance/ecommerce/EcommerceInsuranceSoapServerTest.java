/*
 * Checks four lookups of the e-commerce insurance SOAP server. get_order returns a web order's
 * status, or 404 when the order is unknown. get_group finds a product by barcode within a VTEX
 * group, and has_coupon says whether a coupon on a given date carries e-commerce insurance.
 * get_product names a product from its primary and secondary code. On a miss, get_order gives an
 * error status, get_group and get_product give empty strings, and has_coupon gives false.
 */
package com.synovio.proxy.sap.insurance.ecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class EcommerceInsuranceSoapServerTest {

  private static EcommerceInsuranceSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new EcommerceInsuranceSoapServer();
  }

  private static JsonObject json(String envelope) {
    return JsonParser.parseString(envelope).getAsJsonObject();
  }

  private static int code(JsonObject envelope) {
    return envelope.getAsJsonObject("status").get("code").getAsInt();
  }

  @Test
  void getOrderAnswersTheWebOrder() {
    JsonObject invoiced = json(server.get_order("{\"order\":\"1402510-01\"}"));
    assertEquals(200, code(invoiced));
    assertEquals("invoiced", invoiced.getAsJsonObject("content").get("status").getAsString());

    JsonObject canceled = json(server.get_order("{\"order\":\"1402777-01\"}"));
    assertEquals("canceled", canceled.getAsJsonObject("content").get("status").getAsString());

    assertEquals(404, code(json(server.get_order("{\"order\":\"1409999-01\"}"))));
  }

  @Test
  void getGroupFindsTheProductByBarcodeInTheVtexGroup() {
    JsonObject byEan = json(server.get_group("{\"barcode\":\"7891234567890\",\"vtexGroup\":\"CELULARES\"}"));
    assertEquals("{\"primaryCode\":\"123456\",\"secondaryCode\":\"1\",\"description\":\"SMARTPHONE X 128GB\","
        + "\"protonGroup\":\"410\"}", byEan.get("content").toString());

    // The 14-digit barcode reaches the same product, and the whole envelope, status included,
    // equals the one for the EAN.
    JsonObject byAlternative = json(server.get_group("{\"barcode\":\"17891234567897\",\"vtexGroup\":\"CELULARES\"}"));
    assertEquals(byEan, byAlternative);

    // A product outside the requested group answers the same four members, all empty, rather than
    // an error.
    JsonObject otherGroup = json(server.get_group("{\"barcode\":\"7890000234567\",\"vtexGroup\":\"CELULARES\"}"));
    assertEquals("{\"primaryCode\":\"\",\"secondaryCode\":\"\",\"description\":\"\",\"protonGroup\":\"\"}",
        otherGroup.get("content").toString());
  }

  @Test
  void hasCouponTellsWhetherTheWebOrderCouponHasInsurance() {
    assertEquals("{\"hasCoupon\":true}",
        json(server.has_coupon("{\"coupon\":\"555001\",\"date\":\"12/05/2024\"}")).get("content").toString());
    // The store sale 1001 has insurance, but not an e-commerce one.
    assertEquals("{\"hasCoupon\":false}",
        json(server.has_coupon("{\"coupon\":\"1001\",\"date\":\"10/05/2024\"}")).get("content").toString());
    // Coupon and date must both match: the same coupon one day later answers false.
    assertEquals("{\"hasCoupon\":false}",
        json(server.has_coupon("{\"coupon\":\"555001\",\"date\":\"13/05/2024\"}")).get("content").toString());
  }

  @Test
  void getProductNamesTheProduct() {
    assertEquals("SMARTPHONE X 128GB", json(server.get_product("{\"primaryCode\":\"123456\",\"secondaryCode\":\"1\"}"))
        .getAsJsonObject("content").get("productName").getAsString());
    assertEquals("SMART TV 55", json(server.get_product("{\"primaryCode\":\"234567\",\"secondaryCode\":\"2\"}"))
        .getAsJsonObject("content").get("productName").getAsString());
    // A known primary code with an unknown secondary code gives an empty product name.
    assertEquals("", json(server.get_product("{\"primaryCode\":\"123456\",\"secondaryCode\":\"9\"}"))
        .getAsJsonObject("content").get("productName").getAsString());
  }
}
