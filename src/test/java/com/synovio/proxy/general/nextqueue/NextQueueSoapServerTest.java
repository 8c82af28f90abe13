/*
 * Tests the queue-panel server. checkout and self_checkout report whether a numbered checkout is
 * available, and the reply names the panel, lists that panel's free checkouts and names the next
 * one. The two panels keep separate lists, and a request without number is a 400 with a message in
 * content.
 */
package com.synovio.proxy.general.nextqueue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class NextQueueSoapServerTest {

  @Test
  void tellsTheQueuePanelWhichCheckoutsAreFree() throws Exception {
    Backends.start();
    NextQueueSoapServer server = new NextQueueSoapServer();

    // Checkout 3 is made free first, so after 5 joins the list is 3 then 5 and the next is 3, the
    // first entry.
    server.checkout("{\"number\":\"3\",\"protonNumber\":\"103\",\"available\":true}");
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":"
        + "{\"panel\":\"checkout\",\"number\":\"5\",\"available\":true,\"free\":[\"3\",\"5\"],\"next\":\"3\"}}",
        server.checkout("{\"number\":\"5\",\"protonNumber\":\"105\",\"available\":true}"));
    // The self-checkout list holds only S1, because checkouts 3 and 5 belong to the other panel.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":"
        + "{\"panel\":\"selfCheckout\",\"number\":\"S1\",\"available\":true,\"free\":[\"S1\"],\"next\":\"S1\"}}",
        server.self_checkout("{\"number\":\"S1\",\"protonNumber\":\"901\",\"available\":true}"));
    assertEquals("{\"status\":{\"code\":400,\"message\":\"Bad Request\"},\"content\":{\"message\":\"O campo number é obrigatório.\"}}",
        server.checkout("{\"protonNumber\":\"103\",\"available\":false}"));
  }
}
