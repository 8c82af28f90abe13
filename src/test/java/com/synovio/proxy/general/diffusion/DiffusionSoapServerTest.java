/*
 * Checks that the first diffusion server serves stores' export files and reports who holds them.
 * get_diffusion must return, as a DataHandler, exactly the blob of the export row chosen for the
 * terminal's store, and an empty body for an unknown terminal. get_status must report that
 * export's generation time and the terminals holding it, or a code-0 "Diffusion not found."
 * envelope. Backends.start() runs before the constructor, and building this server must also make
 * the v2 WSDL answer 200. The expected bytes come straight from the export table through export().
 */
package com.synovio.proxy.general.diffusion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.activation.DataHandler;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class DiffusionSoapServerTest {

  @Test
  void servesTheNewestExportOfTheTerminalsStoreAndListsWhoHasIt() throws Exception {
    Backends.start();
    DiffusionSoapServer server = new DiffusionSoapServer();
    // Building v1 publishes v2.
    URL v2 = new URL("http://127.0.0.1:8080/general/diffusion/v2?wsdl");
    assertEquals(200, ((HttpURLConnection) v2.openConnection()).getResponseCode());

    // Terminals 101 and 201 expect different export rows (sequences 12 and 11), so a server that
    // ignored the terminal's store would fail one of these two checks.
    assertArrayEquals(export(12), bytes(server.get_diffusion("{\"num_pdv\":\"101\",\"ip\":\"10.1.0.11\"}")));
    assertArrayEquals(export(11), bytes(server.get_diffusion("{\"num_pdv\":\"201\",\"ip\":\"10.2.0.21\"}")));
    assertEquals(0, bytes(server.get_diffusion("{\"num_pdv\":\"999\",\"ip\":\"10.9.0.1\"}")).length);

    JsonObject status = JsonParser.parseString(server.get_status("{\"num_pdv\":\"102\"}")).getAsJsonObject();
    assertTrue(status.getAsJsonObject("content").get("date_time").getAsString().startsWith("2024-03-08 06:00:00"));
    assertEquals("[\"10.1.0.11\"]", status.getAsJsonObject("content").get("ip_list").toString());
    assertEquals("{\"status\":{\"code\":0,\"message\":\"Diffusion not found.\"},\"content\":null}",
        server.get_status("{\"num_pdv\":\"999\"}"));
  }

  private static byte[] bytes(DataHandler handler) throws Exception {
    return handler.getInputStream().readAllBytes();
  }

  /**
   * Reads the blob column of one export row by its sequence key. The row must exist: rs.next() is
   * called once and getBytes then reads the current row.
   */
  static byte[] export(int sequence) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
        PreparedStatement st = con.prepareStatement("SELECT tsys_arquivo FROM tsys_export_carga_final WHERE tsys_sequencia_pk = ?")) {
      st.setInt(1, sequence);
      ResultSet rs = st.executeQuery();
      rs.next();
      return rs.getBytes(1);
    }
  }
}
