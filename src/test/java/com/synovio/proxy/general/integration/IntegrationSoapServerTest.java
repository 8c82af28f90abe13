/*
 * Tests integrate, which takes a JSON object mapping table names to arrays of rows, each row
 * mapping column names to SQL literals or expressions, and inserts all rows in one transaction.
 * The test checks that a repeated batch still succeeds without duplicating rows, that omitted
 * columns are NULL, that a failing row rolls back the rows before it, and that an unknown table
 * name is reported. query() reads the first row of a query as its columns joined by spaces.
 */
package com.synovio.proxy.general.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

import stubs.Backends;

class IntegrationSoapServerTest {

  @Test
  void insertsEveryRowOfABatchInOneTransaction() throws Exception {
    Backends.start();
    IntegrationSoapServer server = new IntegrationSoapServer();

    // Values carry their own SQL form: strings come already quoted, as in '000310', dates as
    // TO_DATE calls, and numbers bare.
    String batch = "{\"TOFF_TNOTAS\":[{\"ID\":\"3\",\"CAIXA_FK_PK\":\"102\",\"EMIT_UNIDADE\":\"1\",\"COO\":\"'000310'\",\"VNF\":\"7.5\","
        + "\"MOVIMENTO\":\"TO_DATE('18/03/2024 08:30:00','DD/MM/YYYY HH24:MI:SS')\"}],"
        + "\"TOFF_TNOTA_PAGAMENTOS\":[{\"CAIXA_FK_PK\":\"102\",\"NOTA_ID\":\"3\",\"TPAG\":\"'01'\",\"VPAG\":\"5\"},"
        + "{\"CAIXA_FK_PK\":\"102\",\"NOTA_ID\":\"3\",\"TPAG\":\"'03'\",\"VPAG\":\"2.5\"}]}";
    String success = "{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":\"Dados integrados com sucesso.\"}";
    assertEquals(success, server.integrate(batch));
    // Sent again after a lost answer: the note already there (ORA-00001) is a success, kept once.
    assertEquals(success, server.integrate(batch));
    // A count of 1 after two identical calls shows that the duplicate note was not inserted a
    // second time.
    assertEquals("1", query("SELECT COUNT(*) FROM toff_tnotas WHERE caixa_fk_pk = 102 AND id = 3"));
    // Columns left out are NULL.
    assertEquals("000310 7.5 null", query("SELECT coo, vnf, cnf FROM toff_tnotas WHERE caixa_fk_pk = 102 AND id = 3"));
    // Both payment rows of note 3 are stored.
    assertEquals("2", query("SELECT COUNT(*) FROM toff_tnota_pagamentos WHERE caixa_fk_pk = 102 AND nota_id = 3"));

    // A bad row undoes the rows before it.
    assertTrue(server.integrate("{\"TOFF_TNOTAS\":[{\"ID\":\"4\",\"CAIXA_FK_PK\":\"102\",\"COO\":\"'000311'\"}],"
        + "\"TOFF_TNOTA_ITENS\":[{\"CAIXA_FK_PK\":\"102\",\"NOTA_ID\":\"4\",\"QCOM\":\"'um'\"}]}").startsWith("{\"status\":{\"code\":0,"));
    assertEquals("0", query("SELECT COUNT(*) FROM toff_tnotas WHERE caixa_fk_pk = 102 AND id = 4"));

    // TOFF_NOTAS is not one of the tables used above, and the expected error is the failure to
    // read its metadata.
    assertTrue(server.integrate("{\"TOFF_NOTAS\":[{\"ID\":\"5\"}]}")
        .startsWith("{\"status\":{\"code\":0,\"message\":\"Erro ao obter os metadados da tabela: TOFF_NOTAS."));
  }

  private static String query(String sql) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
        ResultSet rs = con.createStatement().executeQuery(sql)) {
      rs.next();
      // The first column must not be NULL, because the StringBuilder constructor throws on null.
      // Later columns append null as the text null.
      StringBuilder row = new StringBuilder(rs.getString(1));
      for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
        row.append(' ').append(rs.getString(i));
      }
      return row.toString();
    }
  }
}
