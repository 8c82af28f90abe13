package com.synovio.proxy.shared.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class OraConnectionManagerFactoryTest {

  @Test
  void handsOutPooledConnectionsToBothConfiguredDatabases() throws Exception {
    assertSame(OraConnectionManagerFactory.getDefaultManager(), OraConnectionManagerFactory.getDefaultManager());

    try (Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
        ResultSet rs = con.createStatement().executeQuery("SELECT LOJA_SAP_PK FROM TLOJA_SAP WHERE LOJA_PROTON_UK = 2")) {
      rs.next();
      assertEquals("L002", rs.getString(1));
    }
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      assertTrue(con.isValid(1));
    }
  }
}
