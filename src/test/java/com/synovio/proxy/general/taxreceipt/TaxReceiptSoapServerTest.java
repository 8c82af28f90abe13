/*
 * Tests the tax-receipt server through the whole life of a receipt: it is saved as pending, marked
 * sent, rejected, saved again as edited, closed and extracted by date. A second test covers
 * exporting a document to the partner and cancelling the export. Each test builds its own server
 * after the back ends are started, and every reply is a JSON envelope read through `call`.
 */
package com.synovio.proxy.general.taxreceipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class TaxReceiptSoapServerTest {

  /**
   * The issuer CNPJ put into every receipt and query, which the pending, rejected and extract
   * lookups filter on.
   */
  private static final String CNPJ = "12345678000195";

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  /**
   * Only the access key and the day vary. The time is fixed at `10:15:00-03:00`, and the single
   * item of 5 at 2.50 makes the 12.50 total.
   */
  private static String receipt(String key, String day) {
    return "{\"cnpj\":\"" + CNPJ + "\",\"email\":\"ana@example.com\",\"data_hora\":\"" + day + "T10:15:00-03:00\","
        + "\"chave_acesso\":\"" + key + "\",\"valor_total\":\"12.50\",\"razao_social\":\"Loja Um\",\"discount\":\"0.00\","
        + "\"itens\":[{\"code\":\"10\",\"product\":\"Caneta\",\"quantity\":\"5\",\"unit\":\"UN\",\"unitPrice\":\"2.50\",\"subTotal\":\"12.50\"}]}";
  }

  private static JsonObject call(String reply) {
    return JsonParser.parseString(reply).getAsJsonObject();
  }

  @Test
  void receiptsAreSavedListedRejectedAndExtracted() {
    // Both saves expect the ids 1 and 2, so the first test relies on these being the first
    // receipts saved in the run.
    TaxReceiptSoapServer server = new TaxReceiptSoapServer();
    String cnpj = "{\"cnpj\":\"" + CNPJ + "\"}";

    assertEquals("1", call(server.save(receipt("K1", "2024-05-01"))).get("content").getAsString());
    assertEquals("2", call(server.save_and_send_email(receipt("K2", "2024-05-02"))).get("content").getAsString());
    assertEquals(2, call(server.get_pendents(cnpj)).getAsJsonArray("content").size());
    // Takes a JSON array of receipt ids and answers how many were updated. After receipt 1 is
    // marked, only K2 stays pending.
    assertEquals("1", call(server.update_pendents("[\"1\"]")).get("content").getAsString());
    JsonObject pendent = call(server.get_pendents(cnpj)).getAsJsonArray("content").get(0).getAsJsonObject();
    assertEquals("K2", pendent.get("chave_acesso").getAsString());

    // A rejected receipt saved again comes back as edited until it is closed.
    assertEquals("1", call(server.save_rejecteds("[{\"chave_acesso\":\"K1\",\"motivo\":\"NCM inexistente\"}]")).get("content").getAsString());
    // Saving K1 again after its rejection records it as edited. `get_edited_rejecteds` then
    // returns it keyed by access key, with the new product text.
    server.save(receipt("K1", "2024-05-01").replace("Caneta", "Caneta azul"));
    JsonObject edited = call(server.get_edited_rejecteds(cnpj)).getAsJsonObject("content");
    assertEquals("Caneta azul", edited.getAsJsonObject("K1").getAsJsonArray("itens").get(0).getAsJsonObject().get("product").getAsString());
    // Closing K1 removes it from the edited list, which is then an empty object.
    assertEquals("1", call(server.update_edited_rejecteds("[\"K1\"]")).get("content").getAsString());
    assertEquals(0, call(server.get_edited_rejecteds(cnpj)).getAsJsonObject("content").size());

    // Extract matches the receipt saved with day 2024-05-02, which is K2.
    JsonObject extract = call(server.extract("{\"cnpj\":\"" + CNPJ + "\",\"data\":\"2024-05-02\"}"));
    assertEquals("K2", extract.getAsJsonArray("content").get(0).getAsJsonObject().get("chave_acesso").getAsString());

    // The back end refuses a receipt without its access key.
    JsonObject refused = call(server.save("{\"cnpj\":\"" + CNPJ + "\"}"));
    // A back-end refusal comes back as status code 0, with the back end's text inside the status
    // message.
    assertEquals(0, refused.getAsJsonObject("status").get("code").getAsInt());
    assertTrue(refused.getAsJsonObject("status").get("message").getAsString().contains("Campo chave_acesso ausente."));
  }

  @Test
  void exportsToThePartnerAndCancels() {
    TaxReceiptSoapServer server = new TaxReceiptSoapServer();
    // The document is identified by its 44-digit key.
    String document = "{\"key\":\"35240512345678000195650010000001231000001230\",\"cnpj\":\"" + CNPJ + "\"}";

    JsonObject exported = call(server.export_partner(document));
    // The first export answers 201 with status `RECEBIDO`. The same export sent again answers 409.
    assertEquals(201, exported.getAsJsonObject("status").get("code").getAsInt());
    assertEquals("RECEBIDO", exported.getAsJsonObject("content").get("status").getAsString());
    assertEquals(409, call(server.export_partner(document)).getAsJsonObject("status").get("code").getAsInt());

    JsonObject cancelled = call(server.cancel_export_partner(document));
    assertEquals(200, cancelled.getAsJsonObject("status").get("code").getAsInt());
    assertEquals("CANCELADO", cancelled.getAsJsonObject("content").get("status").getAsString());
    // Cancelling an unknown key passes on the partner's `Not Found` as the status message.
    assertEquals("Not Found", call(server.cancel_export_partner("{\"key\":\"X\"}")).getAsJsonObject("status").get("message").getAsString());
    // Without a key the cancellation is not sent at all.
    assertEquals(0, call(server.cancel_export_partner("{}")).getAsJsonObject("status").get("code").getAsInt());
  }
}
