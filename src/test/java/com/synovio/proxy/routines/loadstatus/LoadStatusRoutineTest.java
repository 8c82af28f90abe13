/*
 * Starts LoadStatusRoutine and reads back, through the default database connection, the tsrv_pdv
 * row of the configured terminal. It expects this machine's host name and address plus a ping
 * value in that row, and no ping on terminal 2. The routine's write is awaited by polling the row
 * until tsrv_dns is set.
 */
package com.synovio.proxy.routines.loadstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.synovio.proxy.routines.Routines;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class LoadStatusRoutineTest {

  @BeforeAll
  static void startStandIns() throws Exception {
    Backends.start();
  }

  @Test
  void stampsHostAddressAndPingOfTheConfiguredTerminal() throws Exception {
    Routines.start(LoadStatusRoutine.class);

    // Each poll reads the row twice, once to test tsrv_dns and once for the returned array. A null
    // keeps Routines.await polling for up to ten seconds.
    String[] terminal1 = Routines.await(() -> terminal(1)[0] == null ? null : terminal(1));
    assertNotNull(terminal1, "tsrv_pdv 1 was not updated");
    assertEquals(InetAddress.getLocalHost().getHostName(), terminal1[0]);
    assertEquals(InetAddress.getLocalHost().getHostAddress(), terminal1[1]);
    // tsrv_data_ping is read as text, and only its presence is checked; tsrv_versao is not
    // compared.
    assertNotNull(terminal1[3]);
    // Only the configured id is stamped.
    assertNull(terminal(2)[3]);
  }

  /**
   * Returns tsrv_dns, tsrv_ip, tsrv_versao and tsrv_data_ping in that order. The result of
   * rs.next() is not checked, so an id without a row makes getString throw instead of giving
   * nulls.
   */
  private static String[] terminal(int id) throws Exception {
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery("SELECT tsrv_dns, tsrv_ip, tsrv_versao, tsrv_data_ping FROM tsrv_pdv WHERE tsrv_pdv_pk = " + id)) {
      rs.next();
      return new String[] {rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4)};
    }
  }
}
