/*
 * Tests the update server, covering version lookups by CNPJ, chunked download of version archives,
 * and the register of terminals that hold a version. Downloads are cached as files in a local
 * `update` directory. `start` records which files that directory held before the run.
 * `removeCreatedCache` then deletes only files added during the run, and removes the directory too
 * if it did not exist before.
 */
package com.synovio.proxy.general.update;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.update.UpdateBackends;

class UpdateSoapServerTest {

  /**
   * A path relative to the working directory, the same directory the server's cached archives are
   * expected in.
   */
  private static final File CACHE = new File("update");
  private static List<String> cached;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    // `null` records that the directory did not exist, so cleanup removes it entirely.
    cached = CACHE.exists() ? List.of(CACHE.list()) : null;
  }

  @AfterAll
  static void removeCreatedCache() {
    // `listFiles` returns `null` when the directory is absent, and the empty array keeps the loop
    // from failing then.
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
  void answersVersionsServesTheFileAndListsTheTerminalsHoldingIt() throws Exception {
    UpdateSoapServer server = new UpdateSoapServer();
    // Each CNPJ is released its own version. The second CNPJ gets 3.1.5 with id 35.
    assertEquals("{\"_version\":\"3.2.0\",\"_versionID\":\"32\"}", content(server.get_pdv_version("{\"_cnpj\":\"11222333000181\"}")).toString());
    assertEquals("{\"_version\":\"3.1.5\",\"_versionID\":\"35\"}", content(server.get_pdv_version("{\"_cnpj\":\"44555666000190\"}")).toString());
    assertEquals("{\"_version\":\"3.2.0\",\"_versionID\":\"32\",\"_date\":\"2024-03-01\",\"_active\":true,\"_stores\":1}",
        content(server.get_version_info("{\"_version\":\"3.2.0\"}")).toString());
    assertEquals("{\"_version\":\"3.1.0\",\"_active\":false}", content(server.is_version_active("{\"_version\":\"3.1.0\"}")).toString());
    assertTrue(message(server.get_pdv_version("{\"_cnpj\":\"00000000000000\"}")).contains("Nenhuma versão liberada para o CNPJ 00000000000000."));

    JsonObject chunk = content(server.download("{\"_cnpj\":\"44555666000190\",\"_uuid\":\"pdv-7\",\"_version\":\"3.1.5\","
        + "\"_versionID\":\"35\",\"_position\":0}")).getAsJsonObject();
    // Archive 3.1.5 fits in one chunk, so `_total` is 1 and the decoded content equals the whole
    // held file.
    assertArrayEquals(UpdateBackends.held("proton_pdv_3.1.5.zip"), Base64.getDecoder().decode(chunk.get("_content").getAsString()));
    assertEquals(1, chunk.get("_total").getAsInt());
    assertEquals("\"OK\"", content(server.add_available("{\"_cnpj\":\"44555666000190\",\"_version\":\"3.1.5\",\"_ip\":\"10.4.0.7\"}")).toString());
    assertEquals("[\"10.4.0.7\"]", content(server.get_availables("{\"_cnpj\":\"44555666000190\",\"_version\":\"3.1.5\"}")).toString());
    assertEquals("[]", content(server.get_availables("{\"_cnpj\":\"44555666000190\",\"_version\":\"3.2.0\"}")).toString());
  }

  @Test
  void downloadRules() throws Exception {
    UpdateSoapServer server = new UpdateSoapServer();
    // Chunking and EOF: 1,500,000 bytes in chunks of 1,000,000.
    ByteArrayOutputStream file = new ByteArrayOutputStream();
    String request = "{\"_cnpj\":\"11222333000181\",\"_uuid\":\"pdv-1\",\"_version\":\"3.2.0\",\"_versionID\":\"32\",\"_position\":";
    // `_position` counts chunks, not bytes. The 1,500,000-byte archive needs 2 chunks of up to
    // 1,000,000 bytes, positions 0 and 1.
    for (int position = 0; position < 2; position++) {
      JsonObject chunk = content(server.download(request + position + "}")).getAsJsonObject();
      assertEquals(2, chunk.get("_total").getAsInt());
      // The checksum is the uppercase hex MD5 of the Base64 text, not of the decoded bytes.
      assertEquals(md5(chunk.get("_content").getAsString().getBytes()), chunk.get("_checksum").getAsString());
      file.write(Base64.getDecoder().decode(chunk.get("_content").getAsString()));
    }
    assertArrayEquals(UpdateBackends.held("proton_pdv_3.2.0.zip"), file.toByteArray());
    // Position 2, one past the last chunk, still answers 200, with `EOF` as content.
    assertEquals("EOF", content(server.download(request + "2}")).getAsJsonObject().get("_content").getAsString());

    // Exclusivity: another terminal of the same store waits.
    assertEquals("Download em andamente, tente novamente mais tarde.", message(server.download(request.replace("pdv-1", "pdv-2") + "0}")));

    // Corrupted file: a damaged transfer is refused and not kept.
    assertEquals("File corrupted.", message(server.download("{\"_cnpj\":\"44555666000190\",\"_uuid\":\"pdv-9\",\"_version\":\"3.1.0\","
        + "\"_versionID\":\"31\",\"_position\":0}")));
    // Cached archives are named `proton_pdv_<version>_<versionID>.zip`, so this name would be the
    // file of the corrupted version.
    assertFalse(new File(CACHE, "proton_pdv_3.1.0_31.zip").exists());

    // A transfer cut off halfway leaves nothing to serve, so asking again fails again.
    String cut = "{\"_cnpj\":\"44555666000190\",\"_uuid\":\"pdv-9\",\"_version\":\"3.0.9\",\"_versionID\":\"30\",\"_position\":0}";
    // Both calls fail the same way, which shows no partial file was kept to serve the second time.
    assertEquals("Premature EOF", message(server.download(cut)));
    assertEquals("Premature EOF", message(server.download(cut)));
    // Checks by prefix, so no temporary file of this version is left either.
    assertEquals(0, CACHE.list((dir, name) -> name.startsWith("proton_pdv_3.0.9_30")).length);
  }

  /**
   * Requires status 200, with the envelope as the failure message, and returns content untyped.
   */
  private static com.google.gson.JsonElement content(String envelope) {
    JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
    assertEquals(200, json.getAsJsonObject("status").get("code").getAsInt(), envelope);
    return json.get("content");
  }

  /**
   * Requires status code 0, the failure code, and returns the message.
   */
  private static String message(String envelope) {
    JsonObject status = JsonParser.parseString(envelope).getAsJsonObject().getAsJsonObject("status");
    assertEquals(0, status.get("code").getAsInt());
    return status.get("message").getAsString();
  }

  /**
   * Returns uppercase hex to match the server's `_checksum` strings.
   */
  private static String md5(byte[] bytes) throws Exception {
    return DatatypeConverter.printHexBinary(MessageDigest.getInstance("MD5").digest(bytes));
  }
}
