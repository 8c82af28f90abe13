/*
 * Saves three receipts through TaxReceiptSoapServer.save_and_send_email, starts
 * TaxReceiptMailerRoutine, then checks which receipts stay pending and what mail went out. Pending
 * receipts are read back with getEmailPendents for both cnpjs. The test waits until exactly two
 * remain: the one with the unparsable date and the one of the store outside tund_unidade. The
 * single mail sent is then checked for recipient, subject, formatted cnpj and item rows.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapServer;
import com.synovio.proxy.routines.Routines;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class TaxReceiptMailerRoutineTest {

  /**
   * cnpj of a store listed in tund_unidade, whose receipt with a valid date is the one expected to
   * be mailed.
   */
  private static final String STORE = "11222333000181";
  /**
   * cnpj outside tund_unidade, so the routine never asks for its receipts.
   */
  private static final String OTHER_STORE = "99888777000166";

  @BeforeAll
  static void startStandIns() throws Exception {
    Backends.start();
  }

  @Test
  void mailsThePendingReceiptsOfTheStoresAndSkipsAMalformedOne() throws Exception {
    TaxReceiptSoapServer server = new TaxReceiptSoapServer();
    // A zoned ISO date-time, which the routine can parse; this receipt is the one mailed.
    server.save_and_send_email(receipt("3524051122233300018165001000000001", STORE, "ana@cliente.example", "2024-05-01T10:20:30-03:00"));
    // A date without its zone cannot be parsed: this receipt is skipped and stays pending.
    server.save_and_send_email(receipt("3524051122233300018165001000000002", STORE, "bia@cliente.example", "01/05/2024 10:20"));
    // Not a store of this database (tund_unidade): not asked for.
    server.save_and_send_email(receipt("3524059988877700016665001000000003", OTHER_STORE, "caio@cliente.example", "2024-05-01T11:00:00-03:00"));

    Routines.start(TaxReceiptMailerRoutine.class);

    // Pending count starts at three and drops to two once the first receipt is mailed. Any other
    // count keeps polling.
    List<String> left = Routines.await(() -> {
      List<String> keys = pendingKeys();
      return keys.size() == 2 ? keys : null;
    });
    // The skipped receipt and the other store's receipt both remain pending, in this order.
    assertEquals(List.of("3524051122233300018165001000000002", "3524059988877700016665001000000003"), left);

    // Backends.start() is called again to reach its mail() receiver, which holds the messages the
    // routine sent.
    MimeMessage[] mails = Backends.start().mail().getReceivedMessages();
    // Exactly one mail: neither the malformed receipt nor the other store's receipt sent anything.
    assertEquals(1, mails.length);
    assertEquals("ana@cliente.example", mails[0].getAllRecipients()[0].toString());
    assertEquals("Loja Centro - Cupom Fiscal: 3524051122233300018165001000000001", mails[0].getSubject());
    String html = (String) mails[0].getContent();
    // The cnpj appears in the HTML with dots, slash and dash inserted.
    assertTrue(html.contains("(11.222.333/0001-81)"), html);
    // Item names come from the itens array. 2.5 shows an amount of the receipt printed without its
    // trailing zero.
    assertTrue(html.contains("<td>Café 500g</td>") && html.contains("<td>2.5</td>"), html);
  }

  private static List<String> pendingKeys() throws Exception {
    // Queries the receipt back end directly, not through the routine, for the pending receipts of
    // both stores.
    String pendents = new TaxReceiptSoapClientFactory().create().getEmailPendents("[\"" + STORE + "\",\"" + OTHER_STORE + "\"]");
    JsonArray receipts = JsonParser.parseString(pendents).getAsJsonArray();
    return StreamSupport.stream(receipts.spliterator(), false).map(JsonElement::getAsJsonObject)
        .map(receipt -> receipt.get("chave_acesso").getAsString()).collect(Collectors.toList());
  }

  /**
   * Builds the JSON body that save_and_send_email takes. Only the key, cnpj, e-mail and date vary;
   * the two items and the totals are fixed.
   */
  private static String receipt(String key, String cnpj, String email, String dateTime) {
    return "{\"cnpj\":\"" + cnpj + "\",\"email\":\"" + email + "\",\"data_hora\":\"" + dateTime + "\","
        + "\"chave_acesso\":\"" + key + "\",\"valor_total\":\"12.50\",\"razao_social\":\"Loja Centro\","
        + "\"itens\":[{\"code\":\"789\",\"product\":\"Café 500g\",\"quantity\":\"1\",\"unit\":\"UN\",\"unitPrice\":\"10.00\",\"subTotal\":\"10.00\"},"
        + "{\"code\":\"790\",\"product\":\"Pão\",\"quantity\":\"5\",\"unit\":\"UN\",\"unitPrice\":\"0.50\",\"subTotal\":\"2.50\"}],"
        + "\"discount\":\"0.00\",\"qrCode\":null}";
  }
}
