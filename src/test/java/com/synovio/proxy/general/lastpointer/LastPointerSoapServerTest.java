/*
 * Checks that get answers, for a unit and series, the highest note number as a string pointer, and
 * an empty content object for a series that has no notes yet.
 */
package com.synovio.proxy.general.lastpointer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class LastPointerSoapServerTest {

  @Test
  void givesTheHighestNoteNumberOfAStoreSeries() throws Exception {
    Backends.start();
    LastPointerSoapServer server = new LastPointerSoapServer();

    // pointer is a JSON string, not a number, and unit 1's two series give different values.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"pointer\":\"1522\"}}",
        server.get("{\"unit\":\"1\",\"serie\":\"1\"}"));
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"pointer\":\"88\"}}",
        server.get("{\"unit\":\"1\",\"serie\":\"2\"}"));
    // A series with no note yet has no pointer.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{}}", server.get("{\"unit\":\"2\",\"serie\":\"9\"}"));
  }
}
