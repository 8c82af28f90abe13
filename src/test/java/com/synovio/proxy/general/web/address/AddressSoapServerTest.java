/*
 * Tests the address server, which resolves a CEP through a chain of providers and passes on the
 * first answer found. The first test checks a direct hit in full. The second test shows the
 * fall-through to later providers, and the failure reply given when none knows the CEP or the
 * request has no `cep`. One server is shared by both tests.
 */
package com.synovio.proxy.general.web.address;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class AddressSoapServerTest {

    private static AddressSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new AddressSoapServer();
    }

    /**
     * Returns the content object when there is one. When content is JSON null, as on failure, it
     * returns the whole envelope so the caller can read its status.
     */
    private static JsonObject address(String cep) {
        JsonObject envelope = JsonParser.parseString(server.get_address("{\"cep\":\"" + cep + "\"}")).getAsJsonObject();
        return envelope.get("content").isJsonNull() ? envelope : envelope.getAsJsonObject("content");
    }

    @Test
    void getAddressAnswersFromViaCep() {
        JsonObject envelope = JsonParser.parseString(server.get_address("{\"cep\":\"01001000\"}")).getAsJsonObject();
        // Compared as text, so the status keys must come in the order code, message.
        assertEquals("{\"code\":200,\"message\":\"OK\"}", envelope.get("status").toString());
        assertEquals("{\"ibge\":\"3550308\",\"bairro\":\"Sé\",\"cep\":\"01001-000\",\"localidade\":\"São Paulo\","
                + "\"complemento\":\"lado ímpar\",\"logradouro\":\"Praça da Sé\",\"uf\":\"SP\"}", envelope.get("content").toString());
    }

    @Test
    void unknownCepFallsThroughToTheNextProvider() {
        // ViaCEP answers {"erro":true}: BrasilAPI finds it, without complemento, and IBGE gives the code.
        JsonObject rio = address("20040002");
        // The BrasilAPI answer keeps the CEP without a hyphen, while ViaCEP and the Proton service
        // use `80010-000` style.
        assertEquals("20040002", rio.get("cep").getAsString());
        assertEquals("", rio.get("complemento").getAsString());
        assertEquals("3304557", rio.get("ibge").getAsString());
        // Neither ViaCEP nor BrasilAPI know it: the Proton CEP service answers.
        JsonObject curitiba = address("80010000");
        assertEquals("80010-000", curitiba.get("cep").getAsString());
        assertEquals("4106902", curitiba.get("ibge").getAsString());
        // No provider knows it: the last failure comes back as code 0; so does a request without "cep".
        assertEquals(0, address("99999999").getAsJsonObject("status").get("code").getAsInt());
        JsonObject noCep = JsonParser.parseString(server.get_address("{\"zip\":\"01001000\"}")).getAsJsonObject();
        assertEquals(0, noCep.getAsJsonObject("status").get("code").getAsInt());
        assertTrue(noCep.get("content").isJsonNull());
    }
}
