package com.synovio.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class MainTest {

  @Test
  void publishesEnabledServersAndSkipsDisabledOnes() throws Exception {
    Backends.start();

    Main.main(new String[0]);

    // Each WSDL must name its server class, which ties the resource path to the server published
    // there.
    assertTrue(wsdl("sap/imei").contains("IMEISoapServer"));
    assertTrue(wsdl("general/lastpointer").contains("LastPointerSoapServer"));
    // Propz is disabled, so the promotion server its constructor publishes is not there either.
    assertEquals(404, status("promotion"));
  }

  private static String wsdl(String resource) throws Exception {
    HttpURLConnection connection = open(resource);
    // The status is checked first, because getInputStream throws on an error status instead of
    // returning the body.
    assertEquals(200, connection.getResponseCode());
    return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  private static int status(String resource) throws Exception {
    // Only the code is read, so a 404 for a resource that was never published comes back as a
    // number rather than an exception.
    return open(resource).getResponseCode();
  }

  private static HttpURLConnection open(String resource) throws Exception {
    return (HttpURLConnection) new URL("http://127.0.0.1:8080/" + resource + "?wsdl").openConnection();
  }
}
