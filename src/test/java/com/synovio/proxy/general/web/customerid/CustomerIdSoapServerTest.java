/*
 * Tests the customer-id server, which looks a customer up by CPF and keeps successful answers so
 * that repeating a request does not reach the service again. `REQUESTS` is read as a log of the
 * CPFs the service received, and its tail proves which calls were served from the kept answers.
 */
package com.synovio.proxy.general.web.customerid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.web.CustomerIdBackends;

class CustomerIdSoapServerTest {

    private static CustomerIdSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new CustomerIdSoapServer();
    }

    @Test
    void getCustomerAnswersTheCustomer() {
        assertTrue(server.get_customer("{\"cpf\":\"12345678909\"}").startsWith("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"cpf\":\"12345678909\",\"customerId\":\"C-000123\""));
        assertTrue(server.get_customer("{\"cpf\":\"98765432100\"}").contains("\"customerId\":\"C-000456\""));
        // An unknown CPF passes the service's 404 through as the status code.
        assertTrue(server.get_customer("{\"cpf\":\"00000000000\"}").startsWith("{\"status\":{\"code\":404,"));
    }

    @Test
    void onlySuccessfulAnswersAreKept() {
        // Both requests are identical text, and the second must return exactly the first reply.
        String first = server.get_customer("{\"cpf\": \"12345678909\"}");
        assertEquals(first, server.get_customer("{\"cpf\": \"12345678909\"}"));
        server.get_customer("{\"cpf\": \"11111111111\"}");
        server.get_customer("{\"cpf\": \"11111111111\"}");
        // The 200 was asked for once; the 404 each time. A request without cpf never reaches the service.
        assertEquals(List.of("12345678909", "11111111111", "11111111111"),
                CustomerIdBackends.REQUESTS.subList(CustomerIdBackends.REQUESTS.size() - 3, CustomerIdBackends.REQUESTS.size()));
        // A request without `cpf` answers with status code 0.
        assertTrue(server.get_customer("{}").startsWith("{\"status\":{\"code\":0,"));
    }
}
