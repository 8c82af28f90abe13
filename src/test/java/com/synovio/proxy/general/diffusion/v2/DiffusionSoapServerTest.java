/*
 * Exercises the v2 diffusion server, which serves a store's export as Base64 chunks and keeps a
 * copy on disk in the working-directory folder diffusion, named diffusion_<unit>_<sequence>.zip.
 * The @BeforeAll hook records which files that folder already held, and the @AfterAll hook deletes
 * only the files added since, plus the folder if it did not exist before. One test covers status,
 * a one-chunk download and the get_availables/add_available order. The other covers exclusivity,
 * multi-chunk downloads, EOF, cache replacement and an MD5 mismatch. The content and message
 * helpers unwrap the JSON envelope, asserting code 200 and code 0 respectively.
 */
package com.synovio.proxy.general.diffusion.v2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.xml.bind.DatatypeConverter;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class DiffusionSoapServerTest {

  /**
   * Relative path, so the cache folder is resolved against the directory the tests run from, and
   * the server must use the same folder for the existence checks to hold.
   */
  private static final File CACHE = new File("diffusion");
  private static List<String> cached;
  private static DiffusionSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    // A null snapshot means the folder did not exist, which later tells removeCreatedCache to
    // delete the folder itself. List.of copies the names, so files the tests add do not appear in
    // the snapshot.
    cached = CACHE.exists() ? List.of(CACHE.list()) : null;
    server = new DiffusionSoapServer();
  }

  @AfterAll
  static void removeCreatedCache() {
    // listFiles() returns null when the folder is missing, so an empty array is used and the loop
    // runs zero times.
    for (File file : CACHE.listFiles() == null ? new File[0] : CACHE.listFiles()) {
      if (cached == null || !cached.contains(file.getName())) {
        file.delete();
      }
    }
    if (cached == null) {
      CACHE.delete();
    }
  }

  @Test
  void reportsStatusServesTheExportAndListsTheTerminalsHoldingIt() throws Exception {
    JsonObject status = content(server.get_status("{\"num_pdv\":\"201\"}")).getAsJsonObject();
    assertEquals("2024-03-05 06:00:00", status.get("date_time").getAsString());
    // checksum_zip must equal the uppercase hex MD5 of export 11's blob, as produced by the md5
    // helper with printHexBinary.
    assertEquals(md5(sql("SELECT tsys_arquivo FROM tsys_export_carga_final WHERE tsys_sequencia_pk = 11")), status.get("checksum_zip").getAsString());
    // Asking by unit 2 must yield the same content object as asking by terminal 201, so the two
    // requests resolve to the same export.
    assertEquals(status, content(server.get_status("{\"unit\":\"2\"}")));
    assertEquals("Diffusion not found.", message(server.get_status("{\"num_pdv\":\"999\"}")));

    JsonObject chunk = content(server.download("{\"num_pdv\":\"201\",\"uuid\":\"pdv-201\",\"position\":0}")).getAsJsonObject();
    assertArrayEquals(sql("SELECT tsys_arquivo FROM tsys_export_carga_final WHERE tsys_sequencia_pk = 11"), decode(chunk));
    // total counts chunks. Export 11 fits in one, so position 0 already returns the whole file.
    assertEquals(1, chunk.get("total").getAsInt());
    // The terminal's order: it asks for the terminals holding the export, then adds itself.
    assertEquals("[]", content(server.get_availables("{\"unit\":\"2\"}")).toString());
    assertEquals("\"OK\"", content(server.add_available("{\"num_pdv\":\"201\",\"ip\":\"10.2.0.21\"}")).toString());
    assertEquals("[\"10.2.0.21\"]", content(server.get_availables("{\"unit\":\"2\"}")).toString());
    // A non-null import date for unit 2 shows that add_available recorded the import in
    // tsrv_pdv_unidade.
    assertTrue(sql("SELECT tsrv_data_importa FROM tsrv_pdv_unidade WHERE tsrv_unidade_fk_pk = 2") != null);
  }

  /**
   * The three stages run in order and share unit 1's state. Terminal 101 takes exclusivity,
   * add_available releases it, and only then can pdv-102 download the chunks.
   */
  @Test
  void downloadRules() throws Exception {
    // Exclusivity: one terminal of a store at a time, until it says it holds the file.
    content(server.download("{\"num_pdv\":\"101\",\"uuid\":\"pdv-101\",\"position\":0}"));
    // The first download of unit 1 caches export 12 on disk under unit 1 and sequence 12.
    assertTrue(new File(CACHE, "diffusion_1_12.zip").exists());
    assertEquals("Unidade: 1. Download para o PDV: pdv-102 negado (exclusividade para pdv-101).",
        message(server.download("{\"num_pdv\":\"102\",\"uuid\":\"pdv-102\",\"position\":0}")));
    // Without this call, the chunk loop below would receive the exclusivity refusal for pdv-102.
    content(server.add_available("{\"num_pdv\":\"101\",\"ip\":\"10.1.0.11\"}"));

    // Chunking and EOF: a new 6 MB export, in 5 MiB chunks, replaces the cached one, and only unit 1's.
    File unit12 = new File(CACHE, "diffusion_12_7.zip");
    // The unit 12 files start with the text diffusion_1. They must survive the replacement of unit
    // 1's cache, which shows that the match includes the underscore after the unit.
    File unit12Temp = new File(CACHE, "diffusion_12_8.temp");
    assertTrue(unit12.createNewFile() && unit12Temp.createNewFile());
    // 6,000,000 bytes cut into 5 MiB (5,242,880-byte) chunks gives a first chunk of 5,242,880
    // bytes and a second of 757,120, hence total 2. The fixed seed makes the data repeatable.
    byte[] big = new byte[6_000_000];
    new Random(16).nextBytes(big);
    // Row 16 of unit 1 with status C is the export the download must now serve. Its MD5 column
    // holds the real hash of the blob, so the integrity check passes.
    update("INSERT INTO tsys_export_carga_final (tsys_sequencia_pk, tsys_unidade_fk, tsys_status, tsys_data_geracao, "
        + "tsys_arquivo, tsys_md5_compacto) VALUES (16, 1, 'C', SYSDATE, ?, ?)", big, md5(big));
    try {
      ByteArrayOutputStream file = new ByteArrayOutputStream();
      for (int position = 0; position < 2; position++) {
        JsonObject chunk = content(server.download("{\"num_pdv\":\"102\",\"uuid\":\"pdv-102\",\"position\":" + position + "}")).getAsJsonObject();
        assertEquals(2, chunk.get("total").getAsInt());
        // The per-chunk checksum is the MD5 of the Base64 text as sent, not of the decoded bytes.
        assertEquals(md5(chunk.get("content").getAsString().getBytes()), chunk.get("checksum").getAsString());
        file.write(decode(chunk));
      }
      assertArrayEquals(big, file.toByteArray());
      // Position 2 is one past the last chunk (positions 0 and 1), and the expected answer is a
      // 200 envelope whose content is the text EOF.
      assertEquals("EOF", content(server.download("{\"num_pdv\":\"102\",\"uuid\":\"pdv-102\",\"position\":2}"))
          .getAsJsonObject().get("content").getAsString());
      // Once export 16 is served, the cached copy of export 12 for unit 1 is gone.
      assertFalse(new File(CACHE, "diffusion_1_12.zip").exists());
      assertTrue(unit12.exists() && unit12Temp.exists());
      // Releases unit 1 by unit number instead of terminal, so later downloads for this unit are
      // not blocked.
      content(server.add_available("{\"unit\":\"1\",\"ip\":\"10.1.0.12\"}"));
    } finally {
      // Removes row 16 even when an assertion above fails, so the export table keeps its seeded
      // rows for other runs.
      update("DELETE FROM tsys_export_carga_final WHERE tsys_sequencia_pk = 16");
    }

    // Corrupted file: store 3's export no longer matches its MD5, and nothing is cached.
    byte[] damaged = sql("SELECT tsys_arquivo FROM tsys_export_carga_final WHERE tsys_sequencia_pk = 14");
    // The message quotes the stored MD5 column first and then the MD5 computed from row 14's blob.
    // The two differ because the stored blob does not match its stored hash. This request has no
    // position field.
    assertEquals("Download error, file corrupted (checksum expected: "
        + sql("SELECT tsys_md5_compacto FROM tsys_export_carga_final WHERE tsys_sequencia_pk = 14")
        + ", checksum calculated: " + md5(damaged) + ")", message(server.download("{\"num_pdv\":\"301\",\"uuid\":\"pdv-301\"}")));
    // No file with unit 3's prefix may remain, so the corrupted export is not left in the cache.
    assertEquals(0, CACHE.list((dir, name) -> name.startsWith("diffusion_3_")).length);
  }

  private static byte[] decode(JsonObject chunk) {
    return Base64.getDecoder().decode(chunk.get("content").getAsString());
  }

  /**
   * Passes the whole envelope as the assertion message, so a refusal shows its text in the test
   * report.
   */
  private static com.google.gson.JsonElement content(String envelope) {
    JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
    assertEquals(200, json.getAsJsonObject("status").get("code").getAsInt(), envelope);
    return json.get("content");
  }

  /**
   * Refusals come back with code 0 and a text in status.message, which is what this helper
   * returns.
   */
  private static String message(String envelope) {
    JsonObject status = JsonParser.parseString(envelope).getAsJsonObject().getAsJsonObject("status");
    assertEquals(0, status.get("code").getAsInt());
    return status.get("message").getAsString();
  }

  private static String md5(byte[] bytes) throws Exception {
    return DatatypeConverter.printHexBinary(MessageDigest.getInstance("MD5").digest(bytes));
  }

  @SuppressWarnings("unchecked")
  private static <T> T sql(String query) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
        ResultSet rs = con.createStatement().executeQuery(query)) {
      rs.next();
      return (T) (rs.getObject(1) instanceof java.sql.Blob ? rs.getBytes(1) : rs.getObject(1));
    }
  }

  /**
   * Binds the values by position in order, starting at parameter 1, and commits nothing beyond
   * what the connection's own commit mode does.
   */
  private static void update(String statement, Object... values) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
        PreparedStatement st = con.prepareStatement(statement)) {
      for (int i = 0; i < values.length; i++) {
        st.setObject(i + 1, values[i]);
      }
      st.executeUpdate();
    }
  }
}
