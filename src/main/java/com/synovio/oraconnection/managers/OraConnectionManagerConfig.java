/*
 * Mutable holder that the manager builders fill through setters and read back through getters.
 * Besides the stored values, it supplies the fixed Oracle thin driver class name and a JDBC URL
 * built from ip, port and instance.
 */
package com.synovio.oraconnection.managers;

/**
 * Mutable settings of one manager: where the database is, who logs in and how the pool behaves.
 */
public class OraConnectionManagerConfig {

    private static final String DRIVER = "oracle.jdbc.OracleDriver";
    private static final String URL_FORMAT = "jdbc:oracle:thin:@%s:%s:%s";

    private String ip;
    private String port;
    private String instance;
    private String user;
    private String pass;
    private int poolSize;
    private long waitForConnectionTimeout;



    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public void setWaitForConnectionTimeout(long waitForConnectionTimeout) {
        this.waitForConnectionTimeout = waitForConnectionTimeout;
    }



    public String getDriver() {
        return DRIVER;
    }

    public String getURL() {
        // Built on each call, so it follows the latest setters. A part never set shows up as the
        // text null, because String.format prints null that way.
        return String.format(URL_FORMAT, ip, port, instance);
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public long getWaitForConnectionTimeout() {
        return waitForConnectionTimeout;
    }

}
