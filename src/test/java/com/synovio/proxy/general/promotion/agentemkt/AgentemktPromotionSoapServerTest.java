/*
 * Checks that get_balance answers a channel's balance as canal and saldo, and rejects an unknown
 * channel with a 400 and a message in content. All three calls go to the one server built in
 * @BeforeAll, so later calls must work after earlier ones.
 */
package com.synovio.proxy.general.promotion.agentemkt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class AgentemktPromotionSoapServerTest {

    private static AgentemktPromotionSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new AgentemktPromotionSoapServer();
    }

    @Test
    void getBalanceLogsInThenAnswersTheBalance() {
        // Each channel has its own balance: 1200 for SMS and 300 for WHATSAPP.
        assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"canal\":\"SMS\",\"saldo\":1200}}",
                server.get_balance("{\"canal\":\"SMS\"}"));
        assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"canal\":\"WHATSAPP\",\"saldo\":300}}",
                server.get_balance("{\"canal\":\"WHATSAPP\"}"));
        // FAX is not a valid channel.
        assertEquals("{\"status\":{\"code\":400,\"message\":\"Bad Request\"},\"content\":{\"message\":\"Canal inválido\"}}",
                server.get_balance("{\"canal\":\"FAX\"}"));
    }
}
