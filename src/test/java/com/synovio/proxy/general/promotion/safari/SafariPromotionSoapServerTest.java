/*
 * Tests the Safari promotion server, whose `identify` and `get_bill` replies wrap a list of
 * code/value messages in a 200 envelope. `OK` holds the common prefix up to the opening of the
 * messages array, and each expected string closes it with `]}}`. Because whole replies are
 * compared, any change in message order, wording or key order fails these tests.
 */
package com.synovio.proxy.general.promotion.safari;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class SafariPromotionSoapServerTest {

    /**
     * The prefix ends inside the open messages array, so each expected reply must supply the
     * messages and then `]}}`.
     */
    private static final String OK = "{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"messages\":[";

    private static SafariPromotionSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new SafariPromotionSoapServer();
    }

    @Test
    void identifyGreetsTheCustomerWithTheCompanyKeyOfTheConfiguration() {
        // The `moment` picks the text. `INICIO_COMPRA` greets with the balance, while
        // `FINAL_COMPRA` also names the store, which is 2 in the second case. An unregistered CPF
        // gives message code 1, and an unreadable moment gives code 3.
        assertEquals(OK + "{\"code\":0,\"value\":\"Olá Maria, você tem 120 pontos.\"}]}}",
                server.identify("{\"store\":1,\"station\":3,\"cpf\":\"12345678909\",\"moment\":\"INICIO_COMPRA\"}"));
        assertEquals(OK + "{\"code\":0,\"value\":\"Maria, obrigado pela compra na loja 2! Saldo: 120 pontos.\"}]}}",
                server.identify("{\"store\":2,\"station\":1,\"cpf\":\"12345678909\",\"moment\":\"FINAL_COMPRA\"}"));
        assertEquals(OK + "{\"code\":1,\"value\":\"CPF não cadastrado\"}]}}",
                server.identify("{\"store\":1,\"station\":3,\"cpf\":\"00000000000\",\"moment\":\"INICIO_COMPRA\"}"));
        // The moment is read by its Java name: the wire name reaches Safari as no moment at all.
        assertEquals(OK + "{\"code\":3,\"value\":\"Momento da operação inválido\"}]}}",
                server.identify("{\"store\":1,\"station\":3,\"cpf\":\"12345678909\",\"moment\":\"InicioCompra\"}"));
    }

    @Test
    void getBillListsTheStatement() {
        // The statement lists one message per movement and then a balance line; all carry code 0.
        // A CPF with no movements gets only the balance line, `Saldo: 0 pontos`.
        assertEquals(OK + "{\"code\":0,\"value\":\"02/05/2024 loja 1: +80 pontos\"},{\"code\":0,\"value\":\"10/06/2024 loja 2: +40 pontos\"},"
                + "{\"code\":0,\"value\":\"Saldo: 120 pontos\"}]}}", server.get_bill("{\"store\":1,\"station\":3,\"cpf\":\"12345678909\"}"));
        assertEquals(OK + "{\"code\":0,\"value\":\"Saldo: 0 pontos\"}]}}", server.get_bill("{\"store\":1,\"station\":3,\"cpf\":\"98765432100\"}"));
    }
}
