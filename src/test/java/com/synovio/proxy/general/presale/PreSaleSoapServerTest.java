/*
 * Tests the pre-sale server for unit 1. list returns pending orders, get returns an order's
 * header, items and payments, block locks an order for a user, and confirm closes an order so it
 * leaves the pending list. The steps share one method because block and confirm change what the
 * later calls return.
 */
package com.synovio.proxy.general.presale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class PreSaleSoapServerTest {

  @BeforeAll
  static void startBackends() throws Exception {
    Backends.start();
  }

  private static JsonObject json(String reply) {
    return JsonParser.parseString(reply).getAsJsonObject();
  }

  @Test
  void listsGetsBlocksAndConfirmsPreSales() {
    PreSaleSoapServer server = new PreSaleSoapServer();

    JsonArray pending = json(server.list("{\"unidade\":\"1\"}")).getAsJsonArray("content");
    // Unit 1 starts with two pending orders, 1001 and 1002.
    assertEquals(2, pending.size());

    JsonObject sale = json(server.get("{\"unidade\":\"1\",\"pedido\":\"1001\"}")).getAsJsonObject("content");
    // The header carries origin and consumer name, read from cabecalho.
    assertEquals("A", sale.getAsJsonObject("cabecalho").get("origem").getAsString());
    assertEquals("João Silva", sale.getAsJsonObject("cabecalho").get("consumidor_nome").getAsString());
    JsonObject pen = sale.getAsJsonArray("itens").get(0).getAsJsonObject();
    assertEquals("CANETA AZUL", pen.get("nome_mercadoria").getAsString());
    // Each item carries both its short name and its invoice name, plus its CFOP.
    assertEquals("CANETA ESFEROGRAFICA AZUL", pen.get("nome_unico_xml_nfe").getAsString());
    assertEquals("5102", pen.get("cfop").getAsString());
    // The second item's overall discount is a string with two decimals.
    assertEquals("9.00", sale.getAsJsonArray("itens").get(1).getAsJsonObject().get("desc_geral_valor").getAsString());
    // The cancelled cash movement is left out.
    assertEquals(2, sale.getAsJsonArray("recebimentos").size());
    assertEquals("C", sale.getAsJsonArray("recebimentos").get(1).getAsJsonObject().get("tipo_cartao").getAsString());

    // An unknown order is answered with code 0 and a message, not with empty content.
    JsonObject unknown = json(server.get("{\"unidade\":\"1\",\"pedido\":\"4040\"}"));
    assertEquals(0, unknown.getAsJsonObject("status").get("code").getAsInt());
    assertEquals("Pedido não encontrado!", unknown.getAsJsonObject("status").get("message").getAsString());

    // Unit, order and user are sent as JSON numbers. %d fills in the user who asks for the block.
    String block = "{\"unidade\":1,\"pedido\":1002,\"usuario\":%d,\"origem\":\"H\",\"bloqueio\":\"S\"}";
    // Empty content means user 7 got the block. User 8 then gets a message naming user 7 as the
    // holder of order 1002.
    assertEquals("", json(server.block(String.format(block, 7))).get("content").getAsString());
    assertEquals("Pedido 1002 bloqueado pelo usuário 7.",
        json(server.block(String.format(block, 8))).get("content").getAsString());

    // Confirming order 1002 with a reason succeeds with code 200.
    assertEquals(200, json(server.confirm("{\"unidade\":\"1\",\"pedido\":\"1002\",\"motivo\":\"Faturado\"}"))
        .getAsJsonObject("status").get("code").getAsInt());
    pending = json(server.list("{\"unidade\":\"1\"}")).getAsJsonArray("content");
    // After the confirm, only order 1001 is still pending.
    assertEquals(1, pending.size());
    assertEquals("1001", pending.get(0).getAsJsonObject().get("num_pedido").getAsString());
  }
}
