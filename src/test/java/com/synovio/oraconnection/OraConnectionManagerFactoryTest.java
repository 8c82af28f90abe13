package com.synovio.oraconnection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OraConnectionManagerFactoryTest {

    private static final Path INDEX = Path.of("db.index");

    /**
     * Running both before and after each test also removes an index left behind by a failed
     * assertion.
     */
    @BeforeEach
    @AfterEach
    void forgetIndex() throws Exception {
        Files.deleteIfExists(INDEX);
    }

    /**
     * Stored credentials are requested, so user and password get fixed placeholder text. A pool of
     * 1 and a 5000 wait are enough for one connection.
     */
    private static OraConnectionManager create(String instance) {
        return new OraConnectionManagerFactory().create(new OraConnectionManagerConfig.Builder()
            .setHost("127.0.0.1").setPort("1521").setInstance(instance)
            .setStoredCredential(true).setUsername("ignored").setPassword("ignored")
            .setPoolSize(1).setWaitForConnectionTimeout(5000)
            .build());
    }

    @Test
    void skipsRefusedStoredCredentialAndRemembersTheAcceptedOne() throws Exception {
        try (Connection con = create("PROTON").getConnection()) {
            assertTrue(con.isValid(1));
        }
        // After a search with no index file, the file names index 2. The last step shows that
        // index 1 is refused.
        assertTrue(Files.readString(INDEX).contains("index=2"));

        // A remembered credential no longer stored: every one is tried again.
        Files.writeString(INDEX, "index=9\n");
        try (Connection con = create("PROTON").getConnection()) {
            assertTrue(con.isValid(1));
        }
        assertTrue(Files.readString(INDEX).contains("index=2"));

        // Next time only the remembered credential is tried.
        Files.writeString(INDEX, "index=1\n");
        // create itself throws, because building the manager logs in. The factory rethrows with
        // the cause's message, so the ORA-01017 text survives.
        Exception e = assertThrows(Exception.class, () -> create("PROTON"));
        assertTrue(e.getMessage().contains("ORA-01017"));
    }

    @Test
    void failsWhenNoStoredCredentialIsAccepted() {
        Exception e = assertThrows(Exception.class, () -> create("RETAIL"));
        // The factory rethrows with the builder's own message text, so that text can be compared
        // exactly.
        assertEquals("As credenciais fornecidas s\u00e3o inv\u00e1lidas.", e.getMessage());
    }
}
