/*
 * Reads, inserts and deletes rows of tmer_imei_utilizado through the retail Oracle connection
 * manager; each row ties an IMEI and a primary code to the sale that used them. Every method opens
 * its own connection and statement and closes both with try-with-resources, so the methods share
 * no state and need no call order.
 */
package com.synovio.proxy.sap.imei;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class IMEIRepository {

    private static final String CONSULT = String.join(" ", "SELECT *",
              "FROM tmer_imei_utilizado",
              "WHERE tmer_imei = ? AND tmer_codigo_pri_fk = ?");
    private static final String REGISTER = String.join(" ", "INSERT INTO TMER_IMEI_UTILIZADO",
              "(TMER_UNIDADE_FK_PK, TMER_CAIXA_FK_PK, TMER_CUPOM, TMER_DATA, TMER_IMEI, TMER_CODIGO_PRI_FK, TMER_CODIGO_SEC_FK)",
              "VALUES", "(?, ?, ?, to_date(?, 'dd/mm/yyyy'), ?, ?, ?)");
    private static final String REMOVE = String.join(" ", "DELETE",
              "FROM tmer_imei_utilizado",
              "WHERE tmer_imei = ? AND tmer_codigo_pri_fk = ?");

    /**
     * Returns true when at least one row matches both the IMEI and the primary code; the contents
     * of that row are never read.
     */
    public boolean consult(IMEIRequest request) throws Exception {
        try (Connection connection = OraConnectionManagerFactory.getRetailManager().getConnection();
             PreparedStatement statement = connection.prepareStatement(CONSULT)) {
            statement.setString(1, request.getIMEI());
            statement.setString(2, request.getPrimaryCode());
            try (ResultSet resultSet = statement.executeQuery()) {
                return resultSet.next();
            }
        }
    }

    public void register(IMEIRequest request) throws Exception {
        try (Connection connection = OraConnectionManagerFactory.getRetailManager().getConnection();
             PreparedStatement statement = connection.prepareStatement(REGISTER)) {
            // Parameters are bound by position, so their order must follow the column list in
            // REGISTER.
            statement.setString(1, request.getUnit());
            statement.setString(2, request.getCashier());
            statement.setString(3, request.getCoupon());
            // The date text is parsed by to_date with the dd/mm/yyyy mask, so text in any other
            // layout makes the insert fail.
            statement.setString(4, request.getDate());
            statement.setString(5, request.getIMEI());
            statement.setString(6, request.getPrimaryCode());
            statement.setString(7, request.getSecondaryCode());
            statement.executeUpdate();
        }
    }

    /**
     * Deletes every row matching the IMEI and primary code; when nothing matches, no rows change
     * and no error is raised.
     */
    public void remove(IMEIRequest request) throws Exception {
        try (Connection connection = OraConnectionManagerFactory.getRetailManager().getConnection();
             PreparedStatement statement = connection.prepareStatement(REMOVE)) {
            statement.setString(1, request.getIMEI());
            statement.setString(2, request.getPrimaryCode());
            statement.executeUpdate();
        }
    }

}
