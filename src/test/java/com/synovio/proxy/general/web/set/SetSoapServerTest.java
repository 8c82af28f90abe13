/*
 * Exercises the four SetSoapServer calls against the back ends of Backends.start(). Successful
 * answers are matched as exact JSON text and failures by their prefix. Failures come back inside
 * an error object with code 0 rather than as exceptions. set_pdv_config writes pdv 2 of store 1001
 * while get_pdv_config reads pdv 1, so the tests do not depend on the order they run in.
 */
package com.synovio.proxy.general.web.set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class SetSoapServerTest {

    private static SetSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new SetSoapServer();
    }

    @Test
    void setPdvConfigReplacesTheConfiguration() {
        // The answer echoes the configuration now stored, which here equals the one sent.
        assertEquals("{\"store\":\"1001\",\"pdv\":\"2\",\"config\":{\"printer\":\"ELGIN i9\",\"tef\":true}}",
                server.set_pdv_config("{\"store\":\"1001\",\"pdv\":\"2\",\"config\":{\"printer\":\"ELGIN i9\",\"tef\":true}}"));
        // For pdv 9 of this store, the call is expected to fail with an error object of code 0.
        assertTrue(server.set_pdv_config("{\"store\":\"1001\",\"pdv\":\"9\",\"config\":{}}").startsWith("{\"error\":{\"code\":0,"));
    }

    @Test
    void getPdvConfigAnswersTheConfiguration() {
        assertEquals("{\"store\":\"1001\",\"pdv\":\"1\",\"config\":{\"printer\":\"EPSON TM-T20\",\"tef\":true}}",
                server.get_pdv_config("{\"store\":\"1001\",\"pdv\":\"1\"}"));
        // Store 2002 gives an error object with code 0 instead of a configuration.
        assertTrue(server.get_pdv_config("{\"store\":\"2002\",\"pdv\":\"1\"}").startsWith("{\"error\":{\"code\":0,"));
    }

    @Test
    void getPdvLicenseAnswersTheLicence() {
        assertEquals("{\"key\":\"SET-1001-01-7F3A\",\"expires\":\"2025-12-31\"}", server.get_pdv_license("{\"store\":\"1001\",\"pdv\":\"1\"}"));
        // A pdv without a licence gets the back end's message inside the answer, checked by
        // substring only.
        assertTrue(server.get_pdv_license("{\"store\":\"1001\",\"pdv\":\"2\"}").contains("PDV sem licença"));
    }

    @Test
    void getConfMonitorAnswersTheStoreSettings() {
        assertTrue(server.get_conf_monitor("{\"store\":\"1001\"}").contains("\"interval\":60000"));
        // A body that is not JSON fails with the same error shape, code 0.
        assertTrue(server.get_conf_monitor("loja 1001").startsWith("{\"error\":{\"code\":0,"));
    }
}
