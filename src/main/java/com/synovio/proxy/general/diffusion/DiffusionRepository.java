/*
 * Reads from an Oracle database the unit of a cashier and, for a unit, the date, sequence version
 * and file bytes of its newest completed export. Each public method opens its own connection from
 * the default manager, binds one string parameter, runs one query and maps at most the first row.
 * The connection and statement are closed by try-with-resources, and closing the statement also
 * closes its result set. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.synovio.proxy.general.diffusion;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiffusionRepository {

    /**
     * ROWNUM = 1 makes Oracle return at most one row, so a cashier that matches several rows still
     * yields a single unit.
     */
    private static final String SELECT_UNIT = String.join(" ",
            "SELECT tcxa_unidade_fk_pk AS unit",
            "FROM tcxa_caixa",
            "WHERE tcxa_caixa_pk = ? AND ROWNUM = 1");

    /**
     * The three export queries share this filter, status 'C' with a non-null file, and sort by
     * descending sequence, so the first row read is the newest such export and any later rows are
     * ignored.
     */
    private static final String SELECT_DIFFUSION_LAST_DATE = String.join(" ",
            "SELECT tsys_data_geracao AS \"date\"",
            "FROM tsys_export_carga_final",
            "WHERE tsys_status = 'C' AND tsys_arquivo IS NOT NULL AND tsys_unidade_fk = ?",
            "ORDER by tsys_sequencia_pk DESC");

    private static final String SELECT_DIFFUSION_VERSION = String.join(" ",
            "SELECT tsys_sequencia_pk AS version",
            "FROM tsys_export_carga_final",
            "WHERE tsys_status = 'C' AND tsys_arquivo IS NOT NULL AND tsys_unidade_fk = ?",
            "ORDER by tsys_sequencia_pk DESC");

    private static final String SELECT_DIFFUSION = String.join(" ",
            "SELECT tsys_arquivo AS diffusion",
            "FROM tsys_export_carga_final",
            "WHERE tsys_status = 'C' AND tsys_arquivo IS NOT NULL AND tsys_unidade_fk = ?",
            "ORDER by tsys_sequencia_pk DESC");

    private final Logger logger = LogManager.getLogger(getClass());

    public String getUnit(String cashier) throws Exception {
        logger.debug("Obtendo a unidade para o pdv {}.", cashier);
        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
             PreparedStatement st = con.prepareStatement(SELECT_UNIT)) {
            st.setString(1, cashier);
            ResultSet rawUnit = st.executeQuery();
            return toUnit(rawUnit);
        }
    }

    private String toUnit(ResultSet rawUnit) throws Exception {
        // An unknown cashier yields null rather than an exception.
        if (!rawUnit.next()) {
            return null;
        }
        return rawUnit.getString("unit");
    }

    public String getDateLastDiffusion(String unit) throws Exception {
        logger.debug("Obtendo a data da última difusão para a unidade {}.", unit);
        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
             PreparedStatement st = con.prepareStatement(SELECT_DIFFUSION_LAST_DATE)) {
            st.setString(1, unit);
            ResultSet rawDate = st.executeQuery();
            return toDate(rawDate);
        }
    }

    private String toDate(ResultSet rawDate) throws Exception {
        if (!rawDate.next()) {
            return null;
        }
        return rawDate.getString("date");
    }

    public int getVersion(String unit) throws Exception {
        logger.debug("Obtendo a versão da difusão para a unidade {}.", unit);
        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
             PreparedStatement st = con.prepareStatement(SELECT_DIFFUSION_VERSION)) {
            st.setString(1, unit);
            ResultSet rawVersion = st.executeQuery();
            return toVersion(rawVersion);
        }
    }

    private int toVersion(ResultSet rawVersion) throws Exception {
        // Unlike the other mappers this one throws, because an int result has no null to signal a
        // unit without exports.
        if (!rawVersion.next()) {
            throw new Exception("Diffusion not found.");
        }
        return rawVersion.getInt("version");
    }

    public String getDiffusion(String unit) throws Exception {
        logger.debug("Obtendo a difusão para a unidade {}.", unit);
        try (Connection con = OraConnectionManagerFactory.getDefaultManager().getConnection();
             PreparedStatement st = con.prepareStatement(SELECT_DIFFUSION)) {
            st.setString(1, unit);
            ResultSet rawDiffusion = st.executeQuery();
            return toDiffusion(rawDiffusion);
        }
    }

    private String toDiffusion(ResultSet rawDiffusion) throws Exception {
        if (!rawDiffusion.next()) {
            return null;
        }
        // The query excludes rows with a null file, so bytes are present here; Base64 turns them
        // into text of four characters per three bytes, e.g. 300 bytes become 400 characters.
        byte[] bytes = rawDiffusion.getBytes("diffusion");
        return Base64.getEncoder().encodeToString(bytes);
    }

}
