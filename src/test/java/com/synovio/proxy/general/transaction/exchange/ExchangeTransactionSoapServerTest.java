/*
 * Tests the exchange transaction server on sale 4321 of cashier 3. It reads the sale's items,
 * finishes an exchange that returns some of them as a voucher, and uses that voucher once. Refused
 * finishes must leave the sale's items unchanged. The server field is built per test instance,
 * while the back ends are started once for the class. State such as the used voucher outlives a
 * test, which is why the second test compares the sale before and after instead of fixed values.
 */
package com.synovio.proxy.general.transaction.exchange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class ExchangeTransactionSoapServerTest {

  /**
   * Sale key with the COO left as the format slot; unit, cashier and date stay fixed.
   */
  private static final String SALE = "{\"unit\":\"1\",\"cashier\":\"3\",\"coo\":\"%s\",\"date\":\"09/05/2024\"}";

  private final ExchangeTransactionSoapServer server = new ExchangeTransactionSoapServer();

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  private static JsonObject json(String reply) {
    return JsonParser.parseString(reply).getAsJsonObject();
  }

  /**
   * Wraps a fixed exchange header for sale 4321 of customer 301. `items` is appended just before
   * the closing brace, so it must start with a comma or be empty.
   */
  private String finish(String items) {
    return server.finish_exchange("{\"unit\":\"1\",\"reason\":\"Tamanho errado\",\"operator\":\"7\",\"date\":\"09/05/2024\","
        + "\"code\":\"301\",\"coo\":\"4321\",\"cashier\":\"3\",\"name\":\"Ana Lima\",\"cpf\":\"98765432100\"" + items + "}");
  }

  /**
   * Builds one returned item with a primary code, secondary code 1 and a quantity. Quantities are
   * sent as strings.
   */
  private static String item(int pri, int quantity) {
    return "{\"priCode\":\"" + pri + "\",\"secCode\":\"1\",\"quantity\":\"" + quantity + "\"}";
  }

  @Test
  void exchangesItemsOfASaleAndUsesTheVoucher() {
    JsonObject sale = json(server.get_exchange_items(String.format(SALE, 4321))).getAsJsonObject("content");
    assertEquals(301, sale.get("code").getAsInt());
    assertEquals("Ana Lima", sale.get("name").getAsString());
    assertEquals(123, sale.get("note").getAsInt());
    JsonArray items = sale.getAsJsonArray("items");
    assertEquals(2, items.size());
    assertEquals("CANETA AZUL", items.get(0).getAsJsonObject().get("description").getAsString());
    assertEquals("25.00", items.get(0).getAsJsonObject().get("totalValue").getAsString());

    // Returns 2 of item 1001 and none of 1002. Exchange number 2 is generated for 5.00, and
    // `control` repeats that number.
    JsonObject finished = json(finish(",\"items\":[" + item(1001, 2) + "," + item(1002, 0) + "]")).getAsJsonObject("content");
    assertEquals("Troca 2 gerada no valor de 5.00.", finished.get("message").getAsString());
    assertEquals(2, finished.get("control").getAsInt());

    String use = "{\"unit\":\"1\",\"exchange\":\"2\",\"cashier\":\"4\",\"action\":\"U\"}";
    // The first use answers the voucher value with `OK`. The second identical use is refused
    // because the voucher is already used.
    assertEquals("{\"value\":\"5.00\",\"result\":\"OK\"}", json(server.get_transaction(use)).get("content").toString());
    assertEquals("Troca 2 já utilizada.", json(server.get_transaction(use)).getAsJsonObject("content").get("result").getAsString());

    // An unknown COO still returns content, with a not-found message and an empty item list.
    JsonObject unknown = json(server.get_exchange_items(String.format(SALE, 9999))).getAsJsonObject("content");
    assertEquals("Cupom 9999 do caixa 3 não encontrado.", unknown.get("message").getAsString());
    assertEquals(0, unknown.getAsJsonArray("items").size());
  }

  @Test
  void refusedFinishesChangeNothing() {
    // Snapshot of the sale, compared after every refused finish to prove nothing changed.
    String before = json(server.get_exchange_items(String.format(SALE, 4321))).get("content").toString();
    String[][] cases = {
        // The first item is taken back before the second one fails; the rollback restores it.
        {",\"items\":[" + item(1001, 1) + "," + item(1002, 5) + "]", "Quantidade 5 do item 1002/1 superior à disponível"},
        {",\"items\":[" + item(1003, 1) + "]", "Item 1003/1 não pertence ao cupom 4321."},
        {",\"items\":[" + item(1001, 0) + "]", "Nenhum item informado para a troca."},
        // A finish without its item list is refused as well.
        {"", ""}};
    // Each case must fail with status code 0 and a message containing the given text. An empty
    // expected text matches any message.
    for (String[] c : cases) {
      JsonObject status = json(finish(c[0])).getAsJsonObject("status");
      assertEquals(0, status.get("code").getAsInt());
      assertTrue(status.get("message").getAsString().contains(c[1]));
    }
    // The sale must read exactly as before, so the partial return in the first case must have been
    // rolled back.
    assertEquals(before, json(server.get_exchange_items(String.format(SALE, 4321))).get("content").toString());
  }
}
