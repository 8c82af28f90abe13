/*
 * Runs Oracle queries that map a cashier to its unit and read that unit's newest completed export
 * row: its version, its file bytes, and its date and checksums. It can also stamp the unit's
 * import time with SYSDATE. Each public method opens its own connection from the default manager,
 * and try-with-resources closes both the statement and the connection. Every read uses only the
 * first result row, which for the export queries is the highest sequence, and throws a plain
 * Exception with the message "Diffusion not found." when there is no row.
 */
package com.synovio.proxy.general.diffusion.v2;

import com.synovio.proxy.general.diffusion.v2.status.data.GetStatusResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class DiffusionRepository {

	/**
	 * ROWNUM = 1 limits the match to at most one row.
	 */
	private static final String SELECT_UNIT = String.join(" ",
		"SELECT tcxa_unidade_fk_pk AS unit",
		"FROM tcxa_caixa",
		"WHERE tcxa_caixa_pk = ? AND ROWNUM = 1"
	);

	/**
	 * TO_CHAR puts a literal T between date and time, and REPLACE then swaps it for a space,
	 * giving the shape yyyy-mm-dd HH24:MI:SS. Both checksums come from the same row.
	 */
	private static final String SELECT_DIFFUSION_STATUS = String.join(" ",
		"SELECT",
		"  REPLACE(TO_CHAR(tsys_data_geracao, 'yyyy-mm-dd\"T\"HH24:MI:SS'), 'T', ' ') AS \"date\",",
		"  tsys_md5_dbecf AS checksum,",
		"  tsys_md5_compacto AS checksumZip",
		"FROM tsys_export_carga_final",
		"WHERE tsys_status = 'C' AND tsys_arquivo IS NOT NULL AND tsys_unidade_fk = ?",
		"ORDER by tsys_sequencia_pk DESC"
	);

	/**
	 * All three export selects share one filter and one order: status 'C', a non-null file, the
	 * given unit, and newest sequence first.
	 */
	private static final String SELECT_DIFFUSION_VERSION = String.join(" ",
		"SELECT tsys_sequencia_pk AS version",
		"FROM tsys_export_carga_final",
		"WHERE tsys_status = 'C' AND tsys_arquivo IS NOT NULL AND tsys_unidade_fk = ?",
		"ORDER by tsys_sequencia_pk DESC"
	);

	/**
	 * Because the filter matches the version query, both calls read the same row unless a newer
	 * completed export is added between them.
	 */
	private static final String SELECT_DIFFUSION = String.join(" ",
		"SELECT tsys_arquivo AS diffusion",
		"FROM tsys_export_carga_final",
		"WHERE tsys_status = 'C' AND tsys_arquivo IS NOT NULL AND tsys_unidade_fk = ?",
		"ORDER by tsys_sequencia_pk DESC"
	);

	/**
	 * A unit that matches no row updates nothing and raises no error, since the update count is
	 * ignored.
	 */
	private static final String UPDATE_DIFFUSION = String.join(" ",
		"UPDATE tsrv_pdv_unidade",
		"SET tsrv_data_importa = SYSDATE",
		"WHERE tsrv_unidade_fk_pk = ?"
	);

	private final Logger logger;

	public DiffusionRepository() {
		this.logger = LogManager.getLogger(getClass());
	}

	public String getUnit(String cashier) throws Exception {
		logger.debug("Obtendo a unidade para o pdv {}.", cashier);

		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()){
			try (PreparedStatement st = con.prepareStatement(SELECT_UNIT)){
				st.setString(1, cashier);
				// The ResultSet has no try block of its own, but closing the statement also closes
				// its current ResultSet under JDBC.
				ResultSet rawUnit = st.executeQuery();
				return toUnit(rawUnit);
			}
		}
	}

	/**
	 * An unknown cashier gives the same "Diffusion not found." message as a missing export.
	 */
	private String toUnit(ResultSet rawUnit) throws Exception {
		if (rawUnit.next()) {
			return rawUnit.getString("unit");
		} else {
			throw new Exception("Diffusion not found.");
		}
	}

	public GetStatusResponse getStatusDiffusion(String unit) throws Exception {
		logger.debug("Obtendo a data da última difusão para a unidade {}.", unit);

		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()){
			try (PreparedStatement st = con.prepareStatement(SELECT_DIFFUSION_STATUS)){
				st.setString(1, unit);
				ResultSet rawStatus = st.executeQuery();
				return toStatus(rawStatus);
			}
		}
	}

	/**
	 * Only the first row, the newest completed export, is mapped. Its three columns become the
	 * response.
	 */
	private GetStatusResponse toStatus(ResultSet rawStatus) throws Exception {
		if (rawStatus.next()) {
			final String date = rawStatus.getString("date");
			final String checksum = rawStatus.getString("checksum");
			final String checksumZip = rawStatus.getString("checksumZip");
			return new GetStatusResponse(date, checksum, checksumZip);
		} else {
			throw new Exception("Diffusion not found.");
		}
	}

	public String getVersion(String unit) throws Exception {
		logger.debug("Obtendo a versão da difusão para a unidade {}.", unit);

		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()){
			try (PreparedStatement st = con.prepareStatement(SELECT_DIFFUSION_VERSION)){
				st.setString(1, unit);
				ResultSet rawVersion = st.executeQuery();
				return toVersion(rawVersion);
			}
		}
	}

	/**
	 * The sequence is returned as a String, read through getString.
	 */
	private String toVersion(ResultSet rawVersion) throws Exception {
		if (rawVersion.next()) {
			return rawVersion.getString("version");
		} else {
			throw new Exception("Diffusion not found.");
		}
	}

	public byte[] getDiffusion(String unit) throws Exception {
		logger.debug("Obtendo a difusão para a unidade {}.", unit);

		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()){
			try (PreparedStatement st = con.prepareStatement(SELECT_DIFFUSION)){
				st.setString(1, unit);
				ResultSet rawDiffusion = st.executeQuery();
				return toDiffusion(rawDiffusion);
			}
		}
	}

	/**
	 * The whole file column is returned as a single byte array held in memory.
	 */
	private byte[] toDiffusion(ResultSet rawDiffusion) throws Exception {
		if (rawDiffusion.next()) {
			return rawDiffusion.getBytes("diffusion");
		} else {
			throw new Exception("Diffusion not found.");
		}
	}

	public void updateDiffusion(String unit) throws Exception {
		logger.debug("Atualizando a difusão para a unidade {}.", unit);

		try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection()){
			try (PreparedStatement st = con.prepareStatement(UPDATE_DIFFUSION)){
				st.setString(1, unit);
				st.executeUpdate();
			}
		}
	}
}
