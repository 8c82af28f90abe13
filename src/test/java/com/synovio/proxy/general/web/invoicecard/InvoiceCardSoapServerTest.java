/*
 * Checks InvoiceCardSoapServer against the back ends that Backends.start() brings up. Each test
 * passes JSON text to get_card or get_invoice and compares the JSON text returned. One server and
 * one set of back ends serve the whole class. The token check in the last test therefore counts
 * every call made so far in the class, not only its own three.
 */
package com.synovio.proxy.general.web.invoicecard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.web.InvoiceCardBackends;

class InvoiceCardSoapServerTest {

    /**
     * Built once in start(), after Backends.start(), and reused by every test in the class.
     */
    private static InvoiceCardSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new InvoiceCardSoapServer();
    }

    @Test
    void getCardAnswersTheCardNumber() {
        // Exact match: the back end's card content is wrapped in a status object with code 200 and
        // message OK.
        assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"numero\":\"5200 **** **** 1234\",\"bandeira\":\"MASTERCARD\"}}",
                server.get_card("{\"cpf\":\"12345678909\"}"));
        assertTrue(server.get_card("{\"cpf\":\"98765432100\"}").contains("\"bandeira\":\"VISA\""));
        // An unknown CPF comes back as a 404 in the status object rather than as an exception.
        assertTrue(server.get_card("{\"cpf\":\"00000000000\"}").startsWith("{\"status\":{\"code\":404,"));
    }

    @Test
    void getInvoiceAnswersThePendingInvoice() {
        assertTrue(server.get_invoice("{\"cpf\":\"12345678909\"}").contains("\"valor\":350.75"));
        assertEquals("{\"status\":{\"code\":404,\"message\":\"Not Found\"},\"content\":{\"message\":\"Nenhuma fatura pendente\"}}",
                server.get_invoice("{\"cpf\":\"98765432100\"}"));
        // A body with document instead of cpf is answered with status code 0, not with a status
        // from the back end.
        assertTrue(server.get_invoice("{\"document\":\"12345678909\"}").startsWith("{\"status\":{\"code\":0,"));
    }

    @Test
    void oneTokenServesEveryCallWithinTheHour() {
        server.get_card("{\"cpf\":\"12345678909\"}");
        server.get_invoice("{\"cpf\":\"12345678909\"}");
        server.get_card("{\"cpf\":\"98765432100\"}");
        // TOKENS collects each token the back end has issued. Three calls across both methods and
        // two CPFs must all share a single one.
        assertEquals(1, InvoiceCardBackends.TOKENS.size());
    }
}
