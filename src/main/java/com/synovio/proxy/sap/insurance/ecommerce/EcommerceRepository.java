/*
 * Runs three read-only queries on the retail database for the e-commerce insurance endpoints. One
 * finds the product behind a barcode within a requested group, one checks for a non-cancelled
 * e-commerce coupon, and one looks up a product name by its two-part code. Each public method
 * opens its own connection and statement in try-with-resources and binds the request fields. It
 * then maps at most the first row to a response, returning an empty response when no row matches.
 */
package com.synovio.proxy.sap.insurance.ecommerce;

import com.synovio.proxy.sap.insurance.ecommerce.data.GetGroupRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetGroupResponse;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetProductRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetProductResponse;
import com.synovio.proxy.sap.insurance.ecommerce.data.HasCouponRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.HasCouponResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;

public class EcommerceRepository {

	/**
	 * The barcode is bound to two placeholders. The first branch matches it as the product's main
	 * barcode, the second as an alternate barcode linked to that main one. UNION removes duplicate
	 * rows, and the outer join keeps only products whose group is linked to the requested group.
	 */
	private static final String GET_GROUP = String.join(" ",
		"SELECT",
		"  m.*",
		"FROM",
		"(",
		"  SELECT",
		"    tmer_codigo_pri_pk       AS primaryCode,",
		"    tmer_codigo_sec_pk       AS secondaryCode,",
		"    tmer_nome                AS description,",
		"    tmer_grupo_mercadoria_fk AS protonGroup",
		"  FROM",
		"    tmer_mercadoria m",
		"  WHERE",
		"    m.tmer_codigo_barras_ukn = ?",
		"  UNION",
		"  SELECT",
		"    tmer_codigo_pri_pk       AS primaryCode,",
		"    tmer_codigo_sec_pk       AS secondaryCode,",
		"    tmer_nome                AS description,",
		"    tmer_grupo_mercadoria_fk AS protonGroup",
		"  FROM",
		"    tmer_mercadoria m",
		"  INNER JOIN",
		"    tmer_codigo_barras cb ON (cb.tmer_codigo_barras_ean_fkn = m.tmer_codigo_barras_ukn)",
		"  WHERE",
		"    cb.tmer_codigo_barras_alter_pk = ?",
		") m",
		"INNER JOIN",
		"  tlnk_vtex_grupo g ON g.tlnk_grupo_mercadoria_fk = m.protonGroup AND g.tlnk_grupo_vtex_pk = ?");
	
	/**
	 * Before preparing, %s is filled with one placeholder per requested type, so parameters bind
	 * in this order: date, each type, then coupon. A transaction is left out when another row with
	 * the same store, number, terminal, printer serial and day is marked cancelled.
	 */
	private static final String HAS_COUPON = String.join(" ",
		"SELECT",
		"  t.numero_transacao_uk",
		"FROM ttransacao t",
		"WHERE TRUNC(t.segcel_data_origem) = ?",
		"  AND t.tipo in (%s)",
		"  AND t.segcel_cupom_origem = ?",
		"  AND observacao = 'ECOM'",
		"  AND t.cancelada = 'N'",
		"  AND NOT EXISTS (",
		"    SELECT *",
		"    FROM ttransacao tt",
		"\t WHERE tt.numero_loja_uk = t.numero_loja_uk",
		"\t   AND tt.numero_transacao_uk = t.numero_transacao_uk",
		"\t   AND tt.numero_pdv_uk = t.numero_pdv_uk",
		"\t   AND tt.numero_serie_impressora_uk = t.numero_serie_impressora_uk",
		"\t   AND trunc(tt.data_hora_transacao_uk) = trunc(t.data_hora_transacao_uk)",
		"\t   AND tt.cancelada = 'S'",
		"  )");
	
	private static final String GET_PRODUCT = String.join(" ",
		"SELECT",
		"  tmer_nome AS productName",
		"FROM",
		"  tmer_mercadoria m",
		"WHERE",
		"  tmer_codigo_pri_pk = ? AND tmer_codigo_sec_pk = ?");
			
	public GetGroupResponse getGroup(final GetGroupRequest request) throws Exception {
		try (final Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
			 final PreparedStatement st = con.prepareStatement(GET_GROUP);
		) {
			// String.valueOf turns a null barcode or group into the text "null", not SQL NULL, so
			// such a request matches no row.
			st.setString(1, String.valueOf(request.getBarcode()));
			st.setString(2, String.valueOf(request.getBarcode()));
			st.setString(3, String.valueOf(request.getVtexGroup()));
			ResultSet rawGroup = st.executeQuery();
			return toGetGroup(rawGroup);
		}		
	}
	
	private GetGroupResponse toGetGroup(final ResultSet rawGroup) throws Exception {
		// Only the first row is read. If several products match, the one returned depends on the
		// order the database gives.
		if (rawGroup.next()) {
			return new GetGroupResponse(rawGroup.getString("primaryCode"), 
							  			rawGroup.getString("secondaryCode"), 
							  			rawGroup.getString("description"), 
							  			rawGroup.getString("protonGroup"));
		}
		return GetGroupResponse.empty();
	}

	public HasCouponResponse hasCoupon(final HasCouponRequest request) throws Exception {
		// The type field is a comma-separated list. For example, "'A', 'B'" splits into two
		// entries, so the query gets "in (?,?)" and A then B are bound.
		final String[] types = String.valueOf(request.getType()).split(",");
		try (final Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
			 final PreparedStatement st = con.prepareStatement(String.format(HAS_COUPON, placeholders(types.length)))) {
			// Holds the next JDBC parameter index, starting at 1. After the loop it points at the
			// coupon placeholder, for example 4 when there are two types.
			int index = 1;
			st.setString(index++, String.valueOf(request.getDate()));
			for (final String type : types) {
				st.setString(index++, unquote(type));
			}
			// setObject lets the driver choose the SQL type from the coupon's Java value, while
			// the date and types are bound as text.
			st.setObject(index, request.getCoupon());
			ResultSet rawCoupon = st.executeQuery();
			return toHasCoupon(rawCoupon);
		}
		
	}

	/**
	 * Builds the list for the IN clause; for example, 3 gives "?,?,?".
	 */
	private static String placeholders(final int count) {
		return String.join(",", Collections.nCopies(count, "?"));
	}

	/**
	 * After trimming, strips one pair of surrounding single quotes so types may arrive written as
	 * SQL literals. For example, " 'V' " becomes V, while a lone "'" stays as it is because of the
	 * length check.
	 */
	private static String unquote(final String value) {
		final String trimmed = value.trim();
		if (trimmed.length() >= 2 && trimmed.startsWith("'") && trimmed.endsWith("'")) {
			return trimmed.substring(1, trimmed.length() - 1);
		}
		return trimmed;
	}

	private HasCouponResponse toHasCoupon(final ResultSet rawCoupon) throws Exception {
		// True as soon as any row matches; the row's values are not read.
		return new HasCouponResponse(rawCoupon.next());
	}
	
	public GetProductResponse getProduct(final GetProductRequest request) throws Exception {
		try (final Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
			 final PreparedStatement st = con.prepareStatement(GET_PRODUCT)) {
			st.setObject(1, request.getPrimaryCode());
			st.setObject(2, request.getSecondaryCode());
			ResultSet rawProduct = st.executeQuery();
			return toGetProduct(rawProduct);
		}
	}

	private GetProductResponse toGetProduct(final ResultSet rawProduct) throws Exception {
		if (rawProduct.next()) {
			return new GetProductResponse(rawProduct.getString("productName"));	
		}
		
		// When no product matches, the name is empty rather than null.
		return new GetProductResponse("");
	}
}
