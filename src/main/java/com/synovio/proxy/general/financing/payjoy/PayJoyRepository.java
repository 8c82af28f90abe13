/*
 * Stores PayJoy vouchers in tedi_voucher_payjoy through connections from the retail Oracle
 * manager. A voucher counts as used when its row has tedi_processado = 1. insert replaces any row
 * with the same id inside one transaction. setAsUnprocessed clears the sale fields and resets that
 * flag, so the voucher can be authorized again. Each public method opens and closes its own
 * connection.
 */
package com.synovio.proxy.general.financing.payjoy;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.financing.payjoy.data.PayJoyRequest;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PayJoyRepository {

    /**
     * The primary key is the voucher id.
     */
    private static final String GET = String.join(" ",
                                                  "SELECT *",
                                                  "FROM tedi_voucher_payjoy",
                                                  "WHERE tedi_voucher_payjoy_pk = ?");

    private static final String DELETE = String.join(" ",
                                                     "DELETE FROM tedi_voucher_payjoy",
                                                     "WHERE tedi_voucher_payjoy_pk = ?");

    /**
     * Values are positional, so the parameter order in the private insert must follow the table's
     * column order; a constant 1 sits between parameters 9 and 10. The PayJoy sale date is parsed
     * as yyyy-mm-dd and the request date as dd/mm/yyyy.
     */
    private static final String INSERT = String
            .join(" ",
                  "INSERT INTO tedi_voucher_payjoy",
                  "VALUES(?, ?, TO_DATE(?, 'yyyy-mm-dd'), ?, ?, ?, ?, ?, ?,",
                  "1, ?, ?, TO_DATE(?,'dd/mm/yyyy'), ?, ?)");

    /**
     * Matches only when all six stored values equal the request's, so a cancel must carry exactly
     * the data used when authorizing; tedi_data is compared as a date built from dd/mm/yyyy.
     */
    private static final String UPDATE = String
            .join(" ",
                  "UPDATE tedi_voucher_payjoy",
                  "SET tedi_unidade = NULL, tedi_caixa = NULL, tedi_data = NULL, tedi_coo = NULL, " +
                  "tedi_usuario = NULL, tedi_processado = 0",
                  "WHERE",
                  "  tedi_voucher_payjoy_pk = ? AND tedi_unidade = ? AND tedi_caixa = ? ",
                  "  AND tedi_data = TO_DATE(?, 'dd/mm/yyyy') AND tedi_coo = ? AND tedi_usuario = ?");

    private final Logger logger;

    public PayJoyRepository() {
        logger = LogManager.getLogger(getClass());
    }

    /**
     * Verifica se o voucher já foi utilizado.
     *
     * @param voucherId número do voucher.
     *
     * @return {@code true} se já tiver sido utilizado; caso contrário, {@code false}.
     *
     * @throws Exception caso ocorra algum erro na execução.
     */
    public boolean wasVoucherUsed(String voucherId) throws Exception {
        logger.debug("Obtendo o voucher payjoy {}.", voucherId);
        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            try (PreparedStatement st = conn.prepareStatement(GET)) {
                st.setString(1, voucherId);
                ResultSet rawVoucher = st.executeQuery();
                // False when no row exists or the flag is anything but 1, such as a row reset to 0
                // by setAsUnprocessed.
                return rawVoucher.next() && rawVoucher.getInt("tedi_processado") == 1;
            }
        }
    }

    /**
     * Registra um voucher na base de dados.
     *
     * @param request       dados do voucher a registrar.
     * @param remoteVoucher objeto com os dados retornador pelo webservice.
     *
     * @throws Exception caso ocorra algum erro na execução.
     */
    public void insert(PayJoyRequest request, JsonObject remoteVoucher) throws Exception {
        logger.debug("Inserindo o voucher {}.", request.getAppid());
        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            safeInsert(conn, request, remoteVoucher);
        }
    }

    private void safeInsert(Connection conn, PayJoyRequest request, JsonObject remoteVoucher) throws Exception {
        try {
            // Vai iniciar uma transação
            conn.setAutoCommit(false);

            // Deleting first lets re-authorizing a voucher replace its old row instead of clashing
            // on the primary key; if the insert fails, the rollback below restores the old row.
            delete(conn, request.getAppid());
            insert(conn, request, remoteVoucher);

            conn.commit();
        } catch (Exception e) {
            // Vai desfazer a transação
            conn.rollback();
            // Rethrown after the rollback so the caller still sees the original failure.
            throw e;
        }
    }

    private void delete(Connection conn, String voucherId) throws Exception {
        try (PreparedStatement st = conn.prepareStatement(DELETE)) {
            st.setString(1, voucherId);
            st.executeUpdate();
        }
    }

    private void insert(Connection conn, PayJoyRequest request, JsonObject remoteVoucher) throws Exception {
        try (PreparedStatement st = conn.prepareStatement(INSERT)) {
            st.setString(1, request.getAppid());
            // Every remoteVoucher field read here must be present; Gson's get returns null for a
            // missing key, the call then fails, and the delete is rolled back.
            st.setString(2, remoteVoucher.get("retailer_id").getAsString());
            st.setString(3, remoteVoucher.get("date_of_sale").getAsString());
            st.setBigDecimal(4, remoteVoucher.get("loan_amount").getAsBigDecimal());
            st.setString(5, remoteVoucher.get("application_status").getAsString());
            st.setString(6, remoteVoucher.get("contract_number").getAsString());
            st.setString(7, remoteVoucher.get("contract_cpf").getAsString());
            st.setString(8, remoteVoucher.get("device_brand_and_model").getAsString());
            st.setString(9, remoteVoucher.get("imei").getAsString());
            st.setString(10, request.getUnit());
            st.setString(11, request.getCashier());
            // Converted with dd/mm/yyyy, unlike date_of_sale at index 3, which uses yyyy-mm-dd.
            st.setString(12, request.getDate());
            st.setString(13, request.getOrder());
            st.setString(14, request.getUser());
            st.executeUpdate();
        }
    }

    /**
     * Remove informação do voucher na base de dados.
     *
     * @param request dados do voucher a cancelar.
     *
     * @throws Exception caso ocorra algum erro na execução.
     */
    public void setAsUnprocessed(PayJoyRequest request) throws Exception {
        logger.debug("Cancelando o voucher {}.", request.getAppid());
        try (Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection()) {
            try (PreparedStatement st = conn.prepareStatement(UPDATE)) {
                st.setString(1, request.getAppid());
                st.setString(2, request.getUnit());
                st.setString(3, request.getCashier());
                st.setString(4, request.getDate());
                st.setString(5, request.getOrder());
                st.setString(6, request.getUser());
                // Zero rows means nothing matched all six values: the voucher is unknown, the sale
                // data differs, or an earlier cancel already set those columns to NULL.
                int updatedRows = st.executeUpdate();

                if (updatedRows == 0) {
                    throw new Exception("O voucher " + request.getAppid() + " não foi encontrado ou já foi cancelado.");
                }
            }
        }
    }
}
