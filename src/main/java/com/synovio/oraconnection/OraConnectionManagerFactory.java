package com.synovio.oraconnection;

import com.synovio.oraconnection.managers.DefaultOraConnectionManagerBuilder;
import com.synovio.oraconnection.managers.OraConnectionManagerBuilder;
import com.synovio.oraconnection.managers.StoredOraConnectionManagerBuilder;

/**
 * Creates a manager from a config, with the stored credentials when the config asks for them and
 * with the given user and password otherwise.
 */
public class OraConnectionManagerFactory {

    /**
     * Any failure while building, a refused login included, comes out as IllegalStateException
     * carrying the cause's own message. Callers can match driver codes such as ORA-01017 in it.
     */
    public OraConnectionManager create(OraConnectionManagerConfig config) {
        try {
            OraConnectionManagerBuilder builder = config.isStoredCredential()
                ? new StoredOraConnectionManagerBuilder()
                : new DefaultOraConnectionManagerBuilder();

            // Every field is copied whichever builder was chosen.
            builder.setIp(config.getHost());
            builder.setPort(config.getPort());
            builder.setInstance(config.getInstance());
            builder.setUser(config.getUsername());
            builder.setPass(config.getPassword());
            builder.setPoolSize(config.getPoolSize());
            builder.setWaitForConnectionTimeout(config.getWaitForConnectionTimeout());

            return builder.build();
        }

        catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

}
