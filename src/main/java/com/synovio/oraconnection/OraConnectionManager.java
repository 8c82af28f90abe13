/*
 * Wraps a HikariCP connection pool built from the driver, URL, user, password, pool size and wait
 * timeout read from an OraConnectionManagerConfig, and hands out connections from that pool
 * through getConnection.
 */
package com.synovio.oraconnection;

import com.synovio.oraconnection.managers.OraConnectionManagerConfig;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;

import javax.sql.DataSource;

public class OraConnectionManager {

    private final DataSource dataSource;


    /**
     * Config values are read only once, here, so later changes to the same config object do not
     * reach this manager.
     */
    public OraConnectionManager(OraConnectionManagerConfig config) throws Exception {
        HikariConfig dataSourceConfig = new HikariConfig();
        dataSourceConfig.setDriverClassName(config.getDriver());
        dataSourceConfig.setJdbcUrl(config.getURL());
        dataSourceConfig.setUsername(config.getUser());
        dataSourceConfig.setPassword(config.getPass());
        dataSourceConfig.setMaximumPoolSize(config.getPoolSize());
        dataSourceConfig.setConnectionTimeout(config.getWaitForConnectionTimeout());

        dataSource = new HikariDataSource(dataSourceConfig);
    }



    public Connection getConnection() throws Exception {
        // Each call borrows a pooled connection and waits at most the configured timeout; closing
        // the connection returns it to the pool.
        return dataSource.getConnection();
    }

}
