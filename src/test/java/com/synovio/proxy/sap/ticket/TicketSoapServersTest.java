package com.synovio.proxy.sap.ticket;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.synovio.proxy.sap.ticket.couponing.CouponingTicketSoapServer;
import com.synovio.proxy.sap.ticket.insure.InsureTicketSoapServer;
import com.synovio.proxy.sap.ticket.warranty.WarrantyTicketSoapServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class TicketSoapServersTest {

  @BeforeAll
  static void start() throws Exception {
    Backends.start();
  }

  private static String ticket(String ticket, String message) {
    return "{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"ticket\":\"" + ticket + "\",\"message\":\"" + message + "\"}}";
  }

  @Test
  void insureTicketTakesTheStoreNextInsuranceNumber() {
    InsureTicketSoapServer server = new InsureTicketSoapServer();
    assertEquals(ticket("101", "Bilhete obtido com sucesso."), server.get_ticket("{\"unidade\":1,\"caixa\":5}"));
    assertEquals(ticket("1", "Bilhete obtido com sucesso."), server.get_ticket("{\"unidade\":2,\"caixa\":3}"));
    assertEquals(ticket("", "Unidade 99 sem numeração de bilhetes do tipo H."), server.get_ticket("{\"unidade\":99,\"caixa\":1}"));
  }

  @Test
  void warrantyTicketTakesTheStoreNextWarrantyNumber() {
    WarrantyTicketSoapServer server = new WarrantyTicketSoapServer();
    assertEquals(ticket("501", "Bilhete obtido com sucesso."), server.get_ticket("{\"unidade\":1,\"caixa\":5}"));
    assertEquals(ticket("502", "Bilhete obtido com sucesso."), server.get_ticket("{\"unidade\":1,\"caixa\":6}"));
    assertEquals(ticket("", "Unidade 99 sem numeração de bilhetes do tipo I."), server.get_ticket("{\"unidade\":99,\"caixa\":1}"));
  }

  @Test
  void couponingTicketIssuesTheCampaignCouponOfTheSale() {
    CouponingTicketSoapServer server = new CouponingTicketSoapServer();
    String sale = "{\"unidade\":%d,\"campanha\":7,\"caixa\":%d,\"coo\":%d,\"data\":\"%s\",\"cpf\":\"12345678909\",\"valor\":%s}";
    assertEquals(ticket("7-000001", "Cupom gerado com sucesso."),
        server.get_ticket(String.format(sale, 1, 5, 1001, "10/05/2024", "2499.0")));
    assertEquals(ticket("7-000002", "Cupom gerado com sucesso."),
        server.get_ticket(String.format(sale, 2, 3, 2001, "11/05/2024", "3699.0")));
    assertEquals(ticket("", "Valor da venda abaixo do mínimo da campanha."),
        server.get_ticket(String.format(sale, 1, 5, 1004, "10/05/2024", "59.9")));
  }
}
