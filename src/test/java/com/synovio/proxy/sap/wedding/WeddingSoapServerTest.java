package com.synovio.proxy.sap.wedding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.wedding.WeddingBackends;

class WeddingSoapServerTest {

  private static WeddingSoapServer server;

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
    server = new WeddingSoapServer();
  }

  private static JsonObject json(String envelope) {
    return JsonParser.parseString(envelope).getAsJsonObject();
  }

  private static int code(String envelope) {
    return json(envelope).getAsJsonObject("status").get("code").getAsInt();
  }

  private static String said(String envelope) {
    return json(envelope).getAsJsonObject("content").get("mensagem").getAsString();
  }

  private static String presale(String hash, String pdv) {
    return "{\"codHashPreVenda\":\"" + hash + "\",\"idPdv\":\"" + pdv + "\"}";
  }

  private static String voucher(String hash, String pdv, String cpf, String password) {
    return "{\"codHashVouncher\":\"" + hash + "\",\"idPdv\":\"" + pdv + "\",\"cpf\":\"" + cpf + "\",\"password\":\"" + password + "\"}";
  }

  @Test
  void presaleValidateLocksThePresaleForTheCashier() {
    String first = server.presale_validate(presale("PV7K2M9Q", "5"));
    assertEquals(200, code(first));
    assertEquals("Casamento Ana e Pedro", json(first).getAsJsonObject("content").get("lista").getAsString());
    assertEquals(200, code(server.presale_validate(presale("PV3X8W1Z", "3"))));

    String taken = server.presale_validate(presale("PV7K2M9Q", "6"));
    assertEquals(409, code(taken));
    assertEquals("Bloqueado pelo PDV 5.", said(taken));
  }

  @Test
  void presaleUnlockFreesThePresale() {
    server.presale_validate(presale("PV5N6B4C", "5"));
    assertEquals("Desbloqueado.", said(server.presale_unlock(presale("PV5N6B4C", "5"))));
    assertEquals(200, code(server.presale_validate(presale("PV5N6B4C", "6"))));

    assertEquals(409, code(server.presale_unlock(presale("PV5N6B4C", "5"))));
  }

  @Test
  void presaleFinishClosesThePresaleAtTheSapStore() {
    server.presale_validate(presale("PV8D2F7G", "5"));
    // Store 99 has no SAP code, so centro goes as null.
    String unknownStore = server.presale_finish("{\"codHashPreVenda\":\"PV8D2F7G\",\"idPdv\":\"5\",\"centro\":\"99\"}");
    assertEquals("Centro null inválido.", said(unknownStore));

    String finish = "{\"codHashPreVenda\":\"PV8D2F7G\",\"idPdv\":\"5\",\"centro\":\"1\",\"cupom\":\"1001\"}";
    assertEquals("Pré-venda finalizada.", said(server.presale_finish(finish)));
    assertEquals("Pré-venda já finalizada no centro L001.", said(server.presale_finish(finish)));
  }

  @Test
  void voucherValidateChecksTheHolderAndLocksTheVoucher() {
    String first = server.voucher_validate(voucher("VL5R7T2A", "5", "12345678909", "4321"));
    assertEquals(500.0, json(first).getAsJsonObject("content").get("valor").getAsDouble());
    assertEquals(200, code(server.voucher_validate(voucher("VL9H4J6B", "3", "98765432100", "8765"))));

    String wrong = server.voucher_validate(voucher("VL9H4J6B", "3", "98765432100", "0000"));
    assertEquals(403, code(wrong));
    assertEquals("CPF ou senha inválidos.", said(wrong));
  }

  @Test
  void voucherUnlockFreesTheVoucher() {
    server.voucher_validate(voucher("VL2K8L3M", "5", "12345678909", "4321"));
    assertEquals("Desbloqueado.", said(server.voucher_unlock("{\"codHashVouncher\":\"VL2K8L3M\",\"idPdv\":\"5\"}")));

    assertEquals(409, code(server.voucher_unlock("{\"codHashVouncher\":\"VL2K8L3M\",\"idPdv\":\"5\"}")));
  }

  @Test
  void voucherUseSpendsTheVoucherAtTheSapStore() {
    server.voucher_validate(voucher("VL6P1Q9S", "5", "55566677788", "1122"));
    String use = "{\"codHashVouncher\":\"VL6P1Q9S\",\"idPdv\":\"5\",\"centro\":\"2\",\"cupom\":\"2001\"}";
    assertEquals("Vale utilizado.", said(server.voucher_use(use)));

    String again = server.voucher_use(use);
    assertEquals(409, code(again));
    assertEquals("Vale já utilizado no centro L002.", said(again));
  }

  @Test
  void everyCallAsksForItsOwnClientCredentialsToken() {
    int before = WeddingBackends.issuedTokens();
    // The back end accepts the token and answers on the unknown codes.
    assertEquals("Pré-venda não encontrada.", said(server.presale_validate(presale("PV0000000", "5"))));
    assertEquals("Vale não encontrado.", said(server.voucher_unlock("{\"codHashVouncher\":\"VL0000000\",\"idPdv\":\"5\"}")));
    assertEquals(before + 2, WeddingBackends.issuedTokens());
  }
}
