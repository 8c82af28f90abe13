/*
 * Looks up a discount coupon by code and unit, checks it, and then records or removes one use of
 * it in the usage table, using one Oracle connection per public call. authorize reads the coupon
 * with its unit link and usage count and turns the first row into a response and a rule holder. It
 * rejects the coupon on the first failing rule, then inserts a usage row keyed by coupon code
 * joined to order number. cancel reads the coupon under a date, status and unit filter and deletes
 * the usage row with that same key. Each failure surfaces as a plain Exception with a Portuguese
 * message.
 */
package com.synovio.proxy.general.coupon;

import com.synovio.proxy.general.coupon.data.AuthorizationCouponRequest;
import com.synovio.proxy.general.coupon.data.CancellationCouponRequest;
import com.synovio.proxy.general.coupon.data.CouponPolice;
import com.synovio.proxy.general.coupon.data.CouponResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CouponRepository {

    /**
     * The LEFT JOIN matches a link row only for the requested unit, so the unit column holds that
     * unit or null, while in_usage counts every usage row of the coupon across all units.
     * Parameters: 1 unit, 2 coupon code.
     */
    private final static String AVAILABLE = String.join(" ",
            "SELECT",
            "  cd.*,",
            "  cu.tlnk_unidade_fk_pk as unit,",
            "  (SELECT COUNT(*) FROM tcom_cupom_desconto_usado WHERE tcom_cupom_desconto_fk_pk = cd.tcom_cupom_desconto_pk) AS in_usage",
            "FROM",
            "  tcom_cupom_desconto cd",
            "LEFT JOIN",
            "  tlnk_cupom_unidade cu ON cu.tlnk_cupom_desconto_fk_pk = cd.tcom_cupom_desconto_pk AND cu.tlnk_unidade_fk_pk = ?",
            "WHERE",
            "  cd.tcom_codigo_uk = ?"
    );

    /**
     * This query filters in SQL rather than in Java: the yyyymmdd date must fall between the
     * truncated start and end days, status must be 'A', and the coupon must have no unit link or
     * one for the given unit. A coupon linked to several units gives one joined row per link
     * before the WHERE clause keeps the matching ones. Parameters: 1 date, 2 code, 3 unit.
     */
    private final static String CONSULT = String.join(" ",
            "SELECT",
            "  cd.*",
            "FROM",
            "  tcom_cupom_desconto cd",
            "LEFT JOIN",
            "  tlnk_cupom_unidade cu",
            "  ON cu.tlnk_cupom_desconto_fk_pk = cd.tcom_cupom_desconto_pk",
            "WHERE",
            "  TO_DATE(?, 'yyyymmdd') BETWEEN TRUNC(cd.tcom_data_inicio) AND TRUNC(cd.tcom_data_fim)",
            "  AND cd.tcom_codigo_uk = ? AND cd.tcom_status = 'A'",
            "  AND (cu.tlnk_unidade_fk_pk IS NULL OR cu.tlnk_unidade_fk_pk = ?)"
    );

    /**
     * Parameter 1 is the usage key built from coupon code plus order number, 2 is the coupon
     * primary key, and 3 is the sale date as yyyymmdd.
     */
    private final static String AUTHORIZE = String.join(" ",
            "INSERT INTO TCOM_CUPOM_DESCONTO_USADO",
            "(TCOM_SEQUENCIA_PK, TCOM_CUPOM_DESCONTO_FK_PK, TCOM_DATA_HORA, TCOM_UNIDADE_FK, TCOM_CAIXA, TCOM_PEDIDO, TCOM_DESCONTO)",
            "VALUES",
            "(?, ?, TO_DATE(?, 'yyyymmdd'), ?, ?, ?, ?)"
    );

    /**
     * Deletes by the same code-plus-order key that the authorize insert writes.
     */
    private final static String CANCEL = String.join(" ",
            "DELETE",
            "FROM",
            "  TCOM_CUPOM_DESCONTO_USADO",
            "WHERE",
            "  TCOM_SEQUENCIA_PK = ?"
    );

    private final Logger logger = LogManager.getLogger(getClass());

    public CouponResponse authorize(AuthorizationCouponRequest request) throws Exception {
        logger.debug("Autorizando cupom de desconto {}.", request.getCCNUM());
        // Validation and insert share this connection, which closes on exit; if validation throws,
        // no usage row is written.
        try (var con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            var response = getCouponAvailable(con, request);
            authorize(con, request, response);
            return response;
        }
    }

    private CouponResponse getCouponAvailable(Connection con, AuthorizationCouponRequest request) throws Exception {
        try (PreparedStatement st = con.prepareStatement(AVAILABLE)) {
            st.setString(1, request.getWERKS());
            st.setString(2, request.getCCNUM());
            var rawCoupon = st.executeQuery();
            // Order matters: toCouponResponse advances the cursor to the first row, and
            // toCouponPolice reads that same row without calling next itself.
            final var response = toCouponResponse(rawCoupon);
            var police = toCouponPolice(rawCoupon);
            // The checks run in this order and only the first failure is reported, so a coupon
            // that is both inactive and expired gets the inactive message.
            if (!police.isActive()) {
                throw new Exception("Cupom inativo.");
            }
            if (!police.isValid(request.getDTVEND())) {
                throw new Exception("Cupom expirado.");
            }
            if (!police.belongsUnit(request.getWERKS())) {
                throw new Exception("O cupom não é válido para a unidade informada.");
            }
            // A quantity of 10 with 10 usage rows fails here; with 9 rows it passes, and the
            // insert brings the count to 10.
            if (!police.hasAvailableCoupon()) {
                throw new Exception("Todos os cupons já foram utilizados.");
            }
            return response;
        }
    }

    /**
     * Only the first row is read. The result always carries code 200 and the success text, because
     * every failure leaves by exception instead.
     */
    private CouponResponse toCouponResponse(java.sql.ResultSet rawCoupon) throws Exception {
        if (rawCoupon.next()) {
            return new CouponResponse(
                    "200",
                    "Operação efetuada com sucesso.",
                    rawCoupon.getBigDecimal("tcom_desconto"),
                    rawCoupon.getString("tcom_cupom_desconto_pk"),
                    rawCoupon.getString("tcom_tipo")
            );
        } else {
            throw new Exception("Cupom não encontrado.");
        }
    }

    private CouponPolice toCouponPolice(ResultSet rawCoupon) throws Exception {
        return new CouponPolice(
                rawCoupon.getDate("tcom_data_inicio"),
                rawCoupon.getDate("tcom_data_fim"),
                rawCoupon.getString("unit"),
                rawCoupon.getString("tcom_status"),
                rawCoupon.getInt("tcom_quantidade"),
                rawCoupon.getInt("in_usage")
        );
    }

    private void authorize(Connection con, AuthorizationCouponRequest request, CouponResponse response) throws Exception {
        try (PreparedStatement st = con.prepareStatement(AUTHORIZE)) {
            // Coupon code ABC and order 123 give key ABC123, and cancel rebuilds the key the same
            // way.
            st.setString(1, request.getCCNUM() + request.getNCUPOM());
            // NUMAUT holds tcom_cupom_desconto_pk, set by toCouponResponse, which links the usage
            // row to its coupon.
            st.setString(2, response.getNUMAUT());
            st.setString(3, request.getDTVEND());
            st.setString(4, request.getWERKS());
            st.setString(5, request.getCODPDV());
            st.setString(6, request.getNCUPOM());
            st.setBigDecimal(7, request.getVALORPAGAR());
            st.executeUpdate();
        }
    }

    public CouponResponse cancel(CancellationCouponRequest request) throws Exception {
        logger.debug("Cancelando o cupom {}.", request.getCCNUM());
        try (var con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            // If no coupon passes the date, status and unit filter, this throws and the delete
            // never runs.
            var response = getCoupon(con, request);
            cancel(con, request);
            return response;
        }
    }

    private CouponResponse getCoupon(Connection con, CancellationCouponRequest request) throws Exception {
        try (PreparedStatement st = con.prepareStatement(CONSULT)) {
            st.setString(1, request.getDTVEND());
            st.setString(2, request.getCCNUM());
            st.setString(3, request.getWERKS());
            var rawCoupon = st.executeQuery();
            return toCouponResponse(rawCoupon);
        }
    }

    private void cancel(Connection con, CancellationCouponRequest request) throws Exception {
        try (PreparedStatement st = con.prepareStatement(CANCEL)) {
            // If no usage row has this key, zero rows are deleted and cancel still returns the
            // looked-up response.
            st.setString(1, request.getCCNUM() + request.getNCUPOM());
            st.executeUpdate();
        }
    }
}
