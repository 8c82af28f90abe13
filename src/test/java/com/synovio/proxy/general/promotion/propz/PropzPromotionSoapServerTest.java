/*
 * Tests the Propz promotion server through direct method calls and, in one test, over HTTP SOAP
 * against the endpoint its constructor publishes. `start` builds a single server after
 * `Backends.start()`, and every test shares it. State written by one test stays visible to later
 * calls in the class, such as a customer registered through `register_and_get_customer`. Replies
 * are JSON envelopes with a status and a content part. Most checks match fragments with `contains`
 * or `startsWith`; only the empty-items reply for an unknown customer is compared whole.
 */
package com.synovio.proxy.general.promotion.propz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

/** Propz is disabled in config.json (SalesForce holds the address); here it is built alone. */
class PropzPromotionSoapServerTest {

    /**
     * Set once in `start` and shared by every test, so registrations made by one test persist for
     * the others.
     */
    private static PropzPromotionSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new PropzPromotionSoapServer();
    }

    /** Calls an operation of the V1 server the constructor published at "promotion", over SOAP. */
    private static String v1(String operation, String data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/promotion").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // The operation becomes the element name in the service namespace, and `data` is pasted in
        // as raw element text. This suits the JSON used here, because double quotes need no
        // escaping inside element content.
        String envelope = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><p:" + operation
                + " xmlns:p=\"http://promotion.proxy.vendor.example/\"><data>" + data + "</data></p:" + operation + "></s:Body></s:Envelope>";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // `getInputStream` throws on an HTTP error status, so a SOAP fault makes the calling test
        // fail with an exception rather than an assertion.
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // With `(?s)` the dots also match newlines, and the greedy patterns keep the text of the
        // last `<return>` element. Afterwards `&quot;` is turned back into quotes and other
        // entities stay as they are. For example, `<return>{&quot;id&quot;:1}</return>` yields
        // `{"id":1}`.
        return reply.replaceAll("(?s).*<return>(.*)</return>.*", "$1").replace("&quot;", "\"");
    }

    @Test
    void checkCustomerAnswersTheUser() {
        // A registered CPF gives `integerValue` 1 and a known but unregistered one gives 0. An
        // unknown CPF still answers 200, with an empty items list instead of an error.
        assertTrue(server.check_customer("{\"customerId\":\"12345678909\"}").contains("\"integerValue\":1"));
        assertTrue(server.check_customer("{\"customerId\":\"98765432100\"}").contains("\"integerValue\":0"));
        assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"items\":[]}}", server.check_customer("{\"customerId\":\"00000000000\"}"));
    }

    @Test
    void getCustomerPromotionsAnswersTheLoyaltyState() {
        assertTrue(server.get_customer_promotions("{\"customerId\":\"12345678909\"}").contains("\"id\":\"PZ-10\""));
        // Unlike `check_customer`, a promotions lookup for an unknown customer answers with status
        // 404.
        assertTrue(server.get_customer_promotions("{\"customerId\":\"00000000000\"}").startsWith("{\"status\":{\"code\":404,"));
    }

    @Test
    void registerAndGetCustomerRegistersTheNewCustomer() {
        // The new customer comes back with an empty name and `registered` 1. The `check_customer`
        // call that follows shows the registration is kept by the shared server.
        assertTrue(server.register_and_get_customer("{\"customerId\":\"11122233344\",\"mobilePhone\":\"5511911112222\"}")
                .contains("\"customerId\":\"11122233344\",\"name\":\"\",\"registered\":1"));
        assertTrue(server.check_customer("{\"customerId\":\"11122233344\"}").contains("\"integerValue\":1"));
    }

    @Test
    void v1ServerAnswersAtPromotion() throws Exception {
        assertTrue(v1("get_customer_promotions", "{\"customerId\":\"12345678909\"}").contains("\"id\":\"PZ-10\""));
        assertTrue(v1("register_and_get_customer", "{\"customerId\":\"55566677788\",\"mobilePhone\":\"5521988887777\"}")
                .contains("\"mobilePhone\":\"5521988887777\""));
        // Without `mobilePhone`, no customer is created, so the reply carries a 404 status.
        assertTrue(v1("register_and_get_customer", "{\"customerId\":\"99988877766\"}").startsWith("{\"status\":{\"code\":404,"));
    }
}
