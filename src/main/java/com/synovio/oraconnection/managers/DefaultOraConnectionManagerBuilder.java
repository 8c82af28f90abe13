/*
 * Collects connection settings into one OraConnectionManagerConfig through setters and passes that
 * same config to a new OraConnectionManager on build. Calling build again after more setters gives
 * a manager with the updated values, because the config object is shared across calls and each
 * manager reads it only when it is constructed.
 */
package com.synovio.oraconnection.managers;

import com.synovio.oraconnection.OraConnectionManager;

public class DefaultOraConnectionManagerBuilder implements OraConnectionManagerBuilder {

    private final OraConnectionManagerConfig config;


    public DefaultOraConnectionManagerBuilder() {
        config = new OraConnectionManagerConfig();
    }



    @Override
    public void setIp(String ip) {
        config.setIp(ip);
    }

    @Override
    public void setPort(String port) {
        config.setPort(port);
    }

    @Override
    public void setInstance(String instance) {
        config.setInstance(instance);
    }

    @Override
    public void setUser(String user) {
        config.setUser(user);
    }

    @Override
    public void setPass(String pass) {
        config.setPass(pass);
    }

    @Override
    public void setPoolSize(int poolSize) {
        config.setPoolSize(poolSize);
    }

    @Override
    public void setWaitForConnectionTimeout(long timeout) {
        config.setWaitForConnectionTimeout(timeout);
    }


    @Override
    public OraConnectionManager build() throws Exception {
        return new OraConnectionManager(config);
    }

}
