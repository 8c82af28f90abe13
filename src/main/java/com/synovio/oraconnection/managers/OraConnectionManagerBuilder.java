/*
 * Setter-style contract for gathering connection settings before build creates an
 * OraConnectionManager. Implementations may ignore some settings, as the stored variant does for
 * user and password.
 */
package com.synovio.oraconnection.managers;

import com.synovio.oraconnection.OraConnectionManager;

public interface OraConnectionManagerBuilder {

    void setIp(String ip);

    void setPort(String port);

    void setInstance(String instance);

    void setUser(String user);

    void setPass(String pass);

    void setPoolSize(int poolSize);

    void setWaitForConnectionTimeout(long timeout);


    OraConnectionManager build() throws Exception;

}
