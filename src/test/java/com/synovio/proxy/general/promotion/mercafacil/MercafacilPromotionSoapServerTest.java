/*
 * Tests the promotion server's transaction flow. start opens a transaction for a customer document
 * and returns its transaction_id. message, pre_apply, apply, confirm and cancel act on that id,
 * and calls made in the wrong state get 409. coupons and coupons_cancellation list and cancel a
 * customer's coupons. Every request goes through data(), whose header names the unit, system and
 * cashier: the unit selects an access key, and a unit without one or an altered header fails with
 * code 0.
 */
package com.synovio.proxy.general.promotion.mercafacil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.UnaryOperator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class MercafacilPromotionSoapServerTest {

    private static MercafacilPromotionSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new MercafacilPromotionSoapServer();
    }

    /** The POS message: header of the unit and cashier, content for Mercafacil. */
    private static String data(String unit, String content) {
        // The header key is spelled cahsier_version; the last test renames it to cashier_version
        // and expects code 0.
        return "{\"header\":{\"unit\":\"" + unit + "\",\"system_id\":\"PROTON\",\"cahsier_version\":\"3.2.1\",\"cashier_code\":\"7\"},\"content\":" + content + "}";
    }

    private static JsonObject call(UnaryOperator<String> operation, String content) {
        // Unit 1001 is used for every call made through this helper.
        return JsonParser.parseString(operation.apply(data("1001", content))).getAsJsonObject();
    }

    private static int code(JsonObject envelope) {
        return envelope.getAsJsonObject("status").get("code").getAsInt();
    }

    /**
     * Opens a transaction and returns only the transaction_id object, which is the body the later
     * steps take.
     */
    private static String started(String document) {
        return "{\"transaction_id\":\"" + call(server::start, "{\"document\":\"" + document + "\"}")
                .getAsJsonObject("content").get("transaction_id").getAsString() + "\"}";
    }

    @Test
    void startOpensATransaction() {
        assertEquals("Maria", call(server::start, "{\"document\":\"12345678909\"}").getAsJsonObject("content").getAsJsonObject("customer").get("name").getAsString());
        assertEquals(404, code(call(server::start, "{\"document\":\"00000000000\"}")));
    }

    @Test
    void transactionGoesFromMessageToConfirm() {
        String id = started("12345678909");
        assertEquals("Olá Maria! Você tem 2 cupom(ns) disponível(is).",
                call(server::message, id).getAsJsonObject("content").getAsJsonArray("messages").get(0).getAsString());
        // Apply before pre-apply is refused.
        assertEquals(409, code(call(server::apply, id)));
        // The items are spliced in by replacing the closing brace of the id body. The expected
        // 1.98 equals 10% of the first item's 2 × 9.90 = 19.80.
        String items = id.replace("}", ",\"items\":[{\"sku\":\"7891000100103\",\"quantity\":2,\"price\":9.90},{\"sku\":\"7890000000000\",\"quantity\":1,\"price\":5}]}");
        assertEquals(1.98, call(server::pre_apply, items).getAsJsonObject("content").get("total_discount").getAsDouble());
        assertEquals("applied", call(server::apply, id).getAsJsonObject("content").get("status").getAsString());
        assertEquals("confirmed", call(server::confirm, id).getAsJsonObject("content").get("status").getAsString());
        // A confirmed transaction can no longer be cancelled.
        assertEquals(409, code(call(server::cancel, id)));
    }

    @Test
    void cancelClosesAnOpenTransaction() {
        String id = started("98765432100");
        assertEquals("cancelled", call(server::cancel, id).getAsJsonObject("content").get("status").getAsString());
        // A cancelled transaction can no longer be confirmed.
        assertEquals(409, code(call(server::confirm, id)));
    }

    @Test
    void couponsAndTheirCancellation() {
        assertEquals(2, call(server::coupons, "{\"document\":\"12345678909\"}").getAsJsonObject("content").getAsJsonArray("coupons").size());
        assertEquals(200, code(call(server::coupons_cancellation, "{\"code\":\"MF-CUP-1\"}")));
        // A coupon can be cancelled only once, and afterwards the customer's list starts with
        // MF-CUP-2.
        assertEquals(409, code(call(server::coupons_cancellation, "{\"code\":\"MF-CUP-1\"}")));
        assertEquals("MF-CUP-2", call(server::coupons, "{\"document\":\"12345678909\"}").getAsJsonObject("content")
                .getAsJsonArray("coupons").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    void theUnitsAccessKeyAndTheCashierHeaderAreNeeded() {
        // Unit 1002 has its own key; unit 9999 has none, so nothing is sent.
        assertEquals(200, code(JsonParser.parseString(server.coupons(data("1002", "{\"document\":\"98765432100\"}"))).getAsJsonObject()));
        // No access key is found for unit 9999, so nothing is sent and the reply has code 0.
        assertEquals(0, code(JsonParser.parseString(server.coupons(data("9999", "{\"document\":\"98765432100\"}"))).getAsJsonObject()));
        String noVersion = data("1001", "{\"document\":\"98765432100\"}").replace("cahsier_version", "cashier_version");
        assertTrue(server.coupons(noVersion).startsWith("{\"status\":{\"code\":0,"));
    }
}
