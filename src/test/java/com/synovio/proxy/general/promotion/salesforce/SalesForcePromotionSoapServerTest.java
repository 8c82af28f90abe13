/*
 * Tests the SalesForce promotion server, which answers in the same envelope shape as the Propz
 * server. Replies are parsed with Gson and single fields are read by path, so key order and extra
 * fields do not affect the checks. One server is built after `Backends.start()` and shared by the
 * three tests. `register_and_get_customer` is checked for creating a customer and then returning
 * it.
 */
package com.synovio.proxy.general.promotion.salesforce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class SalesForcePromotionSoapServerTest {

    private static SalesForcePromotionSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new SalesForcePromotionSoapServer();
    }

    /**
     * Parses a reply and requires it to be a JSON object; any other JSON makes `getAsJsonObject`
     * throw.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    void checkCustomerAnswersInPropzShape() {
        JsonObject registered = json(server.check_customer("{\"customerId\":\"12345678909\"}"));
        assertEquals(200, registered.getAsJsonObject("status").get("code").getAsInt());
        // The flag sits at `content.items[0].properties.items[0].integerValue`, the same nesting
        // the Propz reply uses.
        assertEquals(1, registered.getAsJsonObject("content").getAsJsonArray("items").get(0).getAsJsonObject()
                .getAsJsonObject("properties").getAsJsonArray("items").get(0).getAsJsonObject().get("integerValue").getAsInt());
        // Not in the partner programme, and not known at all (a 404 upstream): both "no items", code 200.
        assertEquals("{\"items\":[]}", json(server.check_customer("{\"customerId\":\"98765432100\"}")).get("content").toString());
        // An unknown customer is mapped to a 200 reply with no items, so callers cannot tell it
        // apart from a customer outside the programme.
        JsonObject unknown = json(server.check_customer("{\"customerId\":\"00000000000\"}"));
        assertEquals(200, unknown.getAsJsonObject("status").get("code").getAsInt());
        assertEquals(0, unknown.getAsJsonObject("content").getAsJsonArray("items").size());
    }

    @Test
    void getCustomerPromotionsPassesOnTheContent() {
        JsonObject known = json(server.get_customer_promotions("{\"customerId\":\"12345678909\"}"));
        assertEquals(200, known.getAsJsonObject("status").get("code").getAsInt());
        assertEquals("Maria", known.getAsJsonObject("content").getAsJsonObject("customer").get("firstName").getAsString());
        assertEquals("PRM-10", known.getAsJsonObject("content").getAsJsonArray("promotions").get(0).getAsJsonObject().get("id").getAsString());
        JsonObject unknown = json(server.get_customer_promotions("{\"customerId\":\"00000000000\"}"));
        assertEquals(404, unknown.getAsJsonObject("status").get("code").getAsInt());
        // The 404 reply still carries a `content` object, since `getAsJsonObject` would otherwise
        // throw; only its `customer` member is missing.
        assertTrue(unknown.getAsJsonObject("content").get("customer") == null);
    }

    @Test
    void registerAndGetCustomerCreatesThenConsults() {
        // The phone is sent with a leading plus, and the check below expects `phoneNumber` without
        // it.
        JsonObject created = json(server.register_and_get_customer("{\"customerId\":\"11122233344\",\"mobilePhone\":\"+5511911112222\"}"));
        assertEquals(200, created.getAsJsonObject("status").get("code").getAsInt());
        JsonObject customer = created.getAsJsonObject("content").getAsJsonObject("customer");
        assertEquals("5511911112222", customer.get("phoneNumber").getAsString());
        assertTrue(customer.get("registered").getAsBoolean());
        // Without a phone nothing is created, so the consult that follows finds no one.
        JsonObject noPhone = json(server.register_and_get_customer("{\"customerId\":\"55566677788\"}"));
        // No customer is created, so the consult finds no one and the reply carries status 404.
        assertEquals(404, noPhone.getAsJsonObject("status").get("code").getAsInt());
    }
}
