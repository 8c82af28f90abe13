/*
 * Checks that identify looks a customer up by CPF and answers a 200 envelope whose content starts
 * with that CPF and carries offers and points. An unknown CPF also gets a reply, with identified
 * false.
 */
package com.synovio.proxy.general.promotion.izio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class IzioPromotionSoapServerTest {

    private static IzioPromotionSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new IzioPromotionSoapServer();
    }

    @Test
    void identifyAnswersTheCustomer() {
        String maria = server.identify("{\"cpf\":\"12345678909\"}");
        assertTrue(maria.startsWith("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"cpf\":\"12345678909\""));
        assertTrue(maria.contains("\"offers\":[\"10% em bebidas\"]"));
        // A known customer with no points gets points 0, not a missing field.
        assertTrue(server.identify("{\"cpf\":\"98765432100\"}").contains("\"points\":0"));
        assertTrue(server.identify("{\"cpf\":\"00000000000\"}").contains("\"identified\":false"));
    }
}
