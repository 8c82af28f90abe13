/*
 * Holds the settings that OraConnectionManagerFactory turns into a manager. A mutable Builder
 * collects host, port, instance, the stored-credential flag, user, password, pool size and wait
 * timeout. build passes the Builder to the private constructor, which copies each value into a
 * final field. The object exposes only getters, so a config cannot change after it is built. The
 * storedCredential flag is what the factory reads to choose between the stored-credential builder
 * and the default one.
 */
package com.synovio.oraconnection;

/**
 * Immutable settings of one database connection manager, made through its Builder.
 */
public class OraConnectionManagerConfig {

    private final String host;
    private final String port;
    private final String instance;
    private final boolean storedCredential;
    private final String username;
    private final String password;
    private final int poolSize;
    /**
     * The factory hands this long to the manager builder's setWaitForConnectionTimeout unchanged;
     * this class fixes no unit, and the test uses 5000.
     */
    private final long waitForConnectionTimeout;


    /**
     * Copies each Builder field once, so later setter calls on the same Builder do not reach a
     * config already built, and one Builder can build several configs.
     */
    private OraConnectionManagerConfig(Builder builder) {
        host = builder.host;
        port = builder.port;
        instance = builder.instance;
        storedCredential = builder.storedCredential;
        username = builder.username;
        password = builder.password;
        poolSize = builder.poolSize;
        waitForConnectionTimeout = builder.waitForConnectionTimeout;
    }



    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getInstance() {
        return instance;
    }

    public boolean isStoredCredential() {
        return storedCredential;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public long getWaitForConnectionTimeout() {
        return waitForConnectionTimeout;
    }



    /**
     * Setters return this so calls chain, as the test does. A value never set keeps its Java
     * default, so build gives null strings, false and 0 for those fields, and nothing here checks
     * them.
     */
    public static class Builder {

        private String host;
        private String port;
        private String instance;
        private boolean storedCredential;
        private String username;
        private String password;
        private int poolSize;
        private long waitForConnectionTimeout;


        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPort(String port) {
            this.port = port;
            return this;
        }

        public Builder setInstance(String instance) {
            this.instance = instance;
            return this;
        }

        public Builder setStoredCredential(boolean storedCredential) {
            this.storedCredential = storedCredential;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPoolSize(int poolSize) {
            this.poolSize = poolSize;
            return this;
        }

        public Builder setWaitForConnectionTimeout(long waitForConnectionTimeout) {
            this.waitForConnectionTimeout = waitForConnectionTimeout;
            return this;
        }

        /**
         * Every call makes a new config from the Builder's current values.
         */
        public OraConnectionManagerConfig build() {
            return new OraConnectionManagerConfig(this);
        }

    }

}
