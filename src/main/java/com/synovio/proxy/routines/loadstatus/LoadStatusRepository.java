/*
 * Records a heartbeat for one point-of-sale row in tsrv_pdv, setting its ping date to the
 * database's current date along with the supplied host name, IP and version.
 */
package com.synovio.proxy.routines.loadstatus;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class LoadStatusRepository {
  
  private static final String UPDATE = String.join(" ",
  "UPDATE tsrv_pdv",
  "SET tsrv_data_ping = CURRENT_DATE, tsrv_dns = ?, tsrv_ip = ?, tsrv_versao = ?",
  "WHERE TSRV_PDV_PK = ?");
  private final Logger logger = LogManager.getLogger(getClass());

  /**
   * If no row has the given id, the update matches nothing and completes without error.
   */
  public void updateLoadStatus(String id, String dns, String ip, String version) throws Exception {
    logger.debug("Atualizando status da carga.");
    try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
      try (PreparedStatement st = con.prepareStatement(UPDATE)) {
        st.setString(1, dns);
        st.setString(2, ip);
        st.setString(3, version);
        st.setString(4, id);
        st.executeUpdate();
      }
    }
  }
}
