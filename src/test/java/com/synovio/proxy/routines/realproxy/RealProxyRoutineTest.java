package com.synovio.proxy.routines.realproxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.synovio.proxy.routines.Routines;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

/**
 * One proxy routine serves the whole class and keeps running on its daemon thread between tests.
 */
class RealProxyRoutineTest {

  // The application port is 8080 in config.json; the proxy listens on the next one.
  private static final InetSocketAddress PROXY = new InetSocketAddress("127.0.0.1", 8081);
  private static HttpServer site;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    // Port 0 lets the system choose a free port. The tests read it back with getAddress().
    site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    site.createContext("/page", exchange -> {
      // The page echoes the request URI, so the tests can see the exact target the proxy
      // forwarded.
      byte[] page = ("page " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
      // A known length lets a client that keeps its connection open find where the body ends.
      exchange.sendResponseHeaders(200, page.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(page);
      }
    });
    site.start();
    // The proxy starts only after the site it is tested against is up.
    Routines.start(RealProxyRoutine.class);
  }

  @AfterAll
  static void stop() {
    // stop(0) closes the site at once, without waiting for open exchanges.
    site.stop(0);
  }

  @Test
  void pageIsFetchedThroughTheProxy() throws Exception {
    URL url = new URL("http://127.0.0.1:" + site.getAddress().getPort() + "/page?n=1");
    HttpURLConnection connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, PROXY));
    // The timeout keeps the test from hanging if the proxy never answers.
    connection.setReadTimeout(10_000);

    assertEquals(200, connection.getResponseCode());
    // The site is asked for the path alone, not the absolute URL the client sent the proxy.
    assertEquals("page /page?n=1", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
  }

  @Test
  void requestsOnOneClientConnectionEachReachTheirOwnServer() throws Exception {
    // A client that keeps its connection to the proxy open for the next request, as curl does.
    HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).proxy(ProxySelector.of(PROXY)).build();
    assertEquals("page /page?n=3", client.send(HttpRequest.newBuilder(
        URI.create("http://127.0.0.1:" + site.getAddress().getPort() + "/page?n=3")).build(), BodyHandlers.ofString()).body());
    // The second request, to the back-end stand-ins on 9090, is answered by them and not by the site.
    assertTrue(client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:9090/general/web/address/viacep/01001000/json")).build(),
        BodyHandlers.ofString()).body().startsWith("{\"cep\":\"01001-000\""));
  }

  @Test
  void aRoutineThatCannotOpenItsPortEnds() {
    // The proxy started above holds the port, so this one has nothing to accept.
    assertTimeoutPreemptively(Duration.ofSeconds(5), new RealProxyRoutine()::run);
  }

  @Test
  void connectOpensATunnelToTheNamedHost() throws Exception {
    String host = "127.0.0.1:" + site.getAddress().getPort();
    try (Socket socket = new Socket(PROXY.getAddress(), PROXY.getPort())) {
      // Without a timeout, readAllBytes could block forever if the tunnel were never closed.
      socket.setSoTimeout(10_000);
      OutputStream out = socket.getOutputStream();
      // CONNECT and the tunnelled GET go out in one write, so the proxy has to pass on the bytes
      // after the CONNECT header. Connection: close makes the site end the tunnel, which lets
      // readAllBytes return.
      out.write(("CONNECT " + host + " HTTP/1.1\r\nHost: " + host + "\r\n\r\n"
          + "GET /page?n=2 HTTP/1.1\r\nHost: " + host + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
      // ISO-8859-1 maps each byte to one char, so header text and offsets match the raw bytes.
      String reply = new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);

      assertEquals("HTTP/1.1 200 Connection established", reply.substring(0, reply.indexOf("\r\n")));
      assertEquals("HTTP/1.1 200 OK", reply.split("\r\n")[2]);
      // The body is whatever follows the last blank line: the site's echo of the path.
      assertEquals("page /page?n=2", reply.substring(reply.lastIndexOf("\r\n\r\n") + 4));
    }
  }
}
