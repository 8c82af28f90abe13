/*
 * Checks that updatePass stores cashier, password, hash and validity for a numeric user in
 * TSYS_SENHA_PDV, and reads the row back through the retail connection. An unknown user answers
 * status 200 with the message as result. A non-numeric user gives status code 0. This test calls
 * no Backends.start().
 */
package com.synovio.proxy.sap.newpass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class NewPassSoapServerTest {

  private static String pass(String user, String validity) {
    // The user value goes in unquoted, so a caller can pass a number or a quoted JSON string.
    return "{\"user\":" + user + ",\"cashier\":12,\"password\":\"n3wPass\",\"hash\":\"9f86d081\",\"validity\":\"" + validity + "\"}";
  }

  @Test
  void updatePassStoresTheNewPasswordThroughTheProcedure() throws Exception {
    NewPassSoapServer server = new NewPassSoapServer();

    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"result\":\"OK\"}}",
        server.updatePass(pass("4101", "31/12/2024")));
    try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
        Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT CAIXA || ' ' || SENHA || ' ' || HASH"
            + " || ' ' || TO_CHAR(VALIDADE, 'dd/mm/yyyy') FROM TSYS_SENHA_PDV WHERE USUARIO = 4101")) {
      // Only the first row for user 4101 is read.
      rs.next();
      assertEquals("12 n3wPass 9f86d081 31/12/2024", rs.getString(1));
    }
    // A missing user is not an error status: the message comes back in content.result.
    assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"result\":\"Usuario 4999 nao encontrado\"}}",
        server.updatePass(pass("4999", "31/12/2024")));
    assertTrue(server.updatePass(pass("\"ana\"", "31/12/2024")).startsWith("{\"status\":{\"code\":0,"));
  }
}
