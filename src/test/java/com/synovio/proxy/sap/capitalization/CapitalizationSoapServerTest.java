/*
 * Tests two servers that authorize a sale and later write it off: CapitalizationSoapServer and
 * V2CapitalizationSoapServer. Both take the SALE template filled with value, store code and cpf,
 * and answer with a status/content wrapper. A write-off uses the numAutor the authorization
 * returned. The first server puts the return object straight in content, while v2 nests it under
 * retServico and retServicoBaixa. The count call is checked on both for a cpf with titles and one
 * without.
 */
package com.synovio.proxy.sap.capitalization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class CapitalizationSoapServerTest {

  /**
   * Format template with three %s slots, in this order: valServ, codLoja, and the cpf inside
   * dadosColetados.
   */
  private static final String SALE = "{\"dtMov\":\"20240305\",\"codServ\":\"301\",\"valServ\":\"%s\","
      + "\"codVendedor\":\"77\",\"codLoja\":\"%s\",\"dtVenda\":\"20240305\",\"numPDV\":\"12\",\"numCOO\":\"3401\","
      + "\"codProd\":\"88001\",\"indicVendaAvulsa\":0,\"valProduto\":\"0\",\"valDescProduto\":\"0\","
      + "\"dadosColetados\":{\"nome\":\"Ana Lima\",\"cpf\":\"%s\",\"rua\":\"Rua A 1\",\"bairro\":\"Centro\","
      + "\"cidade\":\"Niteroi\",\"uf\":\"RJ\",\"cep\":\"24020000\",\"ddd\":\"21\",\"telefone\":\"999990000\","
      + "\"nascimento\":\"01011990\"}}";

  @BeforeAll
  static void startBackEnds() throws Exception {
    Backends.start();
  }

  private static JsonObject json(String text) {
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * Write-off body for one authorization; its dtMov and codServ match those in SALE.
   */
  private static String writeOff(String numAutor) {
    return "{\"dtMov\":\"20240305\",\"codServ\":\"301\",\"numAutor\":\"" + numAutor + "\",\"codSit\":\"1\"}";
  }

  @Test
  void authorizesAndWritesOffThroughTheSoapBackEndWithTheSapStoreCode() {
    CapitalizationSoapServer server = new CapitalizationSoapServer();

    // Store code 1 is sent as codLoja. The returned numAutor starting with L001- shows that a
    // mapped store code reached the back end.
    JsonObject sold = json(server.authorization(String.format(SALE, "10.00", "1", "11122233396")));
    assertEquals(200, sold.getAsJsonObject("status").get("code").getAsInt());
    JsonObject ret = sold.getAsJsonObject("content");
    // codResp 0 marks an accepted sale. Refusals below come back inside a normal answer with
    // another codResp.
    assertEquals(0, ret.get("codResp").getAsInt());
    String numAutor = ret.get("numAutor").getAsString();
    assertTrue(numAutor.startsWith("L001-"), numAutor);

    // The first write-off of this numAutor succeeds with codResp 0.
    assertEquals(0, json(server.finalization(writeOff(numAutor))).getAsJsonObject("content").get("codResp").getAsInt());
    // An authorization is written off once.
    assertEquals(4, json(server.finalization(writeOff(numAutor))).getAsJsonObject("content").get("codResp").getAsInt());
    // A store without SAP code reaches SAP without codLoja, and SAP turns the sale down.
    JsonObject unknownStore = json(server.authorization(String.format(SALE, "10.00", "99", "11122233396")));
    assertEquals(1, unknownStore.getAsJsonObject("content").get("codResp").getAsInt());
    // A body missing the sale fields gets status code 0 rather than an answer from the back end.
    JsonObject missing = json(server.authorization("{\"dtMov\":\"20240305\"}"));
    assertEquals(0, missing.getAsJsonObject("status").get("code").getAsInt());
  }

  @Test
  void v2AuthorizesAndWritesOffThroughTheRestBackEnd() {
    V2CapitalizationSoapServer server = new V2CapitalizationSoapServer();

    // v2 is given L002 itself as codLoja.
    JsonObject sold = json(server.authorization(String.format(SALE, "25.50", "L002", "11122233396")));
    assertEquals(200, sold.getAsJsonObject("status").get("code").getAsInt());
    String numAutor = sold.getAsJsonObject("content").getAsJsonObject("retServico").get("numAutor").getAsString();

    JsonObject done = json(server.finalization(writeOff(numAutor)));
    assertEquals(200, done.getAsJsonObject("status").get("code").getAsInt());
    assertEquals(0, done.getAsJsonObject("content").getAsJsonObject("retServicoBaixa").get("codResp").getAsInt());
    // A cpf written with dots and dash is refused: the back end's 422 becomes the status code, and
    // its codResp 3 is passed through in retServico.
    JsonObject badCpf = json(server.authorization(String.format(SALE, "25.50", "L002", "111.222.333-96")));
    assertEquals(422, badCpf.getAsJsonObject("status").get("code").getAsInt());
    assertEquals(3, badCpf.getAsJsonObject("content").getAsJsonObject("retServico").get("codResp").getAsInt());
  }

  @Test
  void countSumsThisMonthsUncancelledTitlesOfTheCpf() {
    // This cpf counts 3 through both servers; the first server's answer is compared whole.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"count\":3}}",
        new CapitalizationSoapServer().count("{\"cpf\":\"11122233396\"}"));
    // A cpf with no titles counts 0 rather than failing.
    assertEquals(0, json(new V2CapitalizationSoapServer().count("{\"cpf\":\"00000000191\"}"))
        .getAsJsonObject("content").get("count").getAsInt());
    assertEquals(3, json(new V2CapitalizationSoapServer().count("{\"cpf\":\"11122233396\"}"))
        .getAsJsonObject("content").get("count").getAsInt());
  }
}
