package com.synovio.proxy.sap.coupon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CouponSoapServerTest {

  /**
   * Fixed answer for a site refusal or a failed archive. It is compared as parsed JSON, so key
   * order does not matter, but every value must match.
   */
  private static final String REJECTION =
      "{\"autori\":\"N\",\"numaut\":\"\",\"codmsg\":\"99\",\"desmsg\":\"O vale desconto já foi utilizado!\",\"vlsald\":0,\"idconv\":\"\"}";

  private static CouponSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new CouponSoapServer();
  }

  /**
   * Fails with the whole envelope as the message unless the status code is 200, then returns only
   * the content object.
   */
  private static JsonObject content(String envelope) {
    JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
    assertEquals(200, json.getAsJsonObject("status").get("code").getAsInt(), envelope);
    return json.getAsJsonObject("content");
  }

  /**
   * The value is inserted unquoted, so it reaches the server as a JSON number; "120.00" and "0.00"
   * keep their written scale.
   */
  private static JsonObject authorize(String coupon, String value) {
    return content(server.authorize_coupon("{\"werks\":\"1\",\"dtvend\":\"20240510\",\"hrvend\":\"101500\",\"codpdv\":\"005\","
        + "\"ncupom\":\"123\",\"ccnum\":\"" + coupon + "\",\"vlrcpr\":" + value + "}"));
  }

  /**
   * A saved answer is authorized, carries the given message code and balance, and has an empty
   * idconv.
   */
  private static void assertSaved(JsonObject answer, String codmsg, String balance) {
    assertEquals("S", answer.get("autori").getAsString(), answer.toString());
    assertEquals(codmsg, answer.get("codmsg").getAsString());
    // compareTo rather than equals, because BigDecimal equals also compares scale, and "0" would
    // not equal 0.00.
    assertEquals(0, new BigDecimal(balance).compareTo(answer.get("vlsald").getAsBigDecimal()));
    assertEquals("", answer.get("idconv").getAsString());
  }

  @Test
  void authorizeTakesThePurchaseFromTheBalance() {
    // Sold by the site (validation 200): authorized in SAP, then archived there.
    JsonObject site = authorize("VD1001", "120.00");
    assertSaved(site, "00", "0");
    assertEquals("L001", site.get("werks").getAsString());
    assertEquals("Maria Souza", site.get("name1").getAsString());
    // Not sold by the site (validation 404): authorized, nothing to archive.
    assertSaved(authorize("VD1002", "30"), "00", "50");

    // A coupon SAP does not know is refused with code 02.
    JsonObject unknown = authorize("VD9999", "10");
    assertEquals("N", unknown.get("autori").getAsString());
    assertEquals("02", unknown.get("codmsg").getAsString());
  }

  @Test
  void cancelGivesTheValueBackOnce() throws Exception {
    // The voucher service, published by the coupon server, shares the coupon functions.
    HttpURLConnection wsdl = (HttpURLConnection) new URL("http://127.0.0.1:8080/sap/voucher?wsdl").openConnection();
    assertEquals(200, wsdl.getResponseCode());
    // This request has no hrvend, unlike the ones built by authorize.
    JsonObject authorized = content(new VoucherSoapServer().authorize_coupon(
        "{\"werks\":\"2\",\"dtvend\":\"20240511\",\"codpdv\":\"007\",\"ncupom\":\"88\",\"ccnum\":\"VD1003\",\"vlrcpr\":15}"));
    assertSaved(authorized, "00", "25");

    // The cancel carries the numaut from the authorization, and the same text is sent twice below.
    String cancel = "{\"numaut\":\"" + authorized.get("numaut").getAsString()
        + "\",\"dtvend\":\"20240511\",\"werks\":\"2\",\"codpdv\":\"007\",\"ncupom\":\"88\",\"ccnum\":\"VD1003\"}";
    JsonObject cancelled = content(server.cancel_coupon(cancel));
    assertEquals("S", cancelled.get("autori").getAsString());
    assertEquals("L002", cancelled.get("werks").getAsString());
    // The 15 spent is given back: 25 + 15 = 40.
    assertEquals(0, new BigDecimal("40").compareTo(cancelled.get("vlsald").getAsBigDecimal()));

    // A second cancel with the same numaut is refused with 06.
    assertEquals("06", content(server.cancel_coupon(cancel)).get("codmsg").getAsString());
  }

  @Test
  void siteRejectionOrFailedArchiveGiveTheFixedRejection() {
    // Validation 403: used on the site, though SAP still has a balance.
    assertEquals(JsonParser.parseString(REJECTION), authorize("VD2001", "10"));
    // Validation 200, SAP authorizes, but the site will not archive a coupon held by a web order.
    assertEquals(JsonParser.parseString(REJECTION), authorize("VD2004", "10"));
  }

  @Test
  void zeroPurchaseValueUsesTheWholeBalanceOrRejectsAUsedCoupon() {
    // "33": SAP tells the balance, the second call takes all of it and the balance is reported.
    assertSaved(authorize("VD2003", "0"), "00", "25");
    // Archived by the call above, so the site now refuses it.
    assertEquals(JsonParser.parseString(REJECTION), authorize("VD2003", "0"));

    // "01" with a zero value is rewritten to the used-coupon answer; with a value it is passed on as is.
    JsonObject rewritten = authorize("VD2002", "0.00");
    assertEquals("99", rewritten.get("codmsg").getAsString());
    assertEquals("O vale desconto já foi utilizado!", rewritten.get("desmsg").getAsString());
    assertEquals("Rui Mota", rewritten.get("name1").getAsString());
    JsonObject used = authorize("VD2002", "5");
    assertEquals("01", used.get("codmsg").getAsString());
    assertEquals("N", used.get("autori").getAsString());
  }
}
