/*
 * Builds OraConnectionManager instances whose user and password come from bundled encrypted
 * credentials instead of from the caller. Network and pool settings pass through to a
 * DefaultOraConnectionManagerBuilder. On build, a remembered credential index is used when
 * present; otherwise each stored credential is tried until the database accepts one, and that one
 * is remembered through the Indexer file.
 */
package com.synovio.oraconnection.managers;

import com.synovio.oraconnection.OraConnectionManager;
import com.synovio.oraconnection.credentials.OraCredential;
import com.synovio.oraconnection.credentials.StoredOraCredentials;
import com.synovio.oraconnection.credentials.StoredOraCredentialsFactory;
import com.synovio.oraconnection.crypt.Crypter;

public class StoredOraConnectionManagerBuilder implements OraConnectionManagerBuilder {

    /**
     * This is Oracle's code for an invalid user name or password, and only exceptions whose
     * message carries it make the search move on to the next credential.
     */
    private static final String ORA_ERROR_CODE_FOR_WRONG_USER = "ORA-01017";
    private static final String CREDENTIAL_NOT_FOUND = "As credenciais fornecidas s\u00e3o inv\u00e1lidas.";


    private final OraConnectionManagerBuilder builder;
    private final StoredOraCredentials storedCredentials;
    private final Crypter crypter;


    /**
     * Loading the XML and preparing the cipher both happen here, so a missing resource or an
     * unusable key fails at construction.
     */
    public StoredOraConnectionManagerBuilder() throws Exception {
        builder = new DefaultOraConnectionManagerBuilder();
        storedCredentials = StoredOraCredentialsFactory.create();
        crypter = new Crypter();
    }



    @Override
    public void setIp(String ip) {
        builder.setIp(ip);
    }

    @Override
    public void setPort(String port) {
        builder.setPort(port);
    }

    @Override
    public void setInstance(String instance) {
        builder.setInstance(instance);
    }

    // User and password always come from the stored credentials.
    @Override
    public void setUser(String user) { }

    @Override
    public void setPass(String pass) { }

    @Override
    public void setPoolSize(int poolSize) {
        builder.setPoolSize(poolSize);
    }

    @Override
    public void setWaitForConnectionTimeout(long timeout) {
        builder.setWaitForConnectionTimeout(timeout);
    }


    @Override
    public OraConnectionManager build() throws Exception {
        // With a remembered index the search is skipped, and any failure with that credential,
        // including a rejected password, goes to the caller.
        if (storedCredentials.hasIndex()) {
            return buildManagerByIndexedCredential();
        }

        return buildManagerTryingAllCredentials();
    }

    private OraConnectionManager buildManagerByIndexedCredential() throws Exception {
        // A remembered index absent from the XML gives null here: every credential is tried then.
        OraCredential credential = storedCredentials.getIndexed();
        if (credential == null) {
            return buildManagerTryingAllCredentials();
        }
        return buildManager(credential);
    }

    private OraConnectionManager buildManager(OraCredential credential) throws Exception {
        // The delegate keeps these values, so each attempt replaces the previous credential's user
        // and password before building.
        builder.setUser(credential.getUser());
        builder.setPass(crypter.decrypt(credential.getPass()));

        return builder.build();
    }

    // The first credential the database accepts is remembered for later builds.
    private OraConnectionManager buildManagerTryingAllCredentials() throws Exception {
        for (OraCredential credential : storedCredentials) {
            try {
                OraConnectionManager manager = buildManager(credential);

                // The index is saved only after buildManager returned without an exception for
                // this credential.
                storedCredentials.setIndexed(credential);

                return manager;
            }

            catch (Exception e) {
                if (isUserPassWrongException(e)) {
                    continue;
                }

                // Any other failure, such as a network or driver error, stops the search at once
                // instead of trying further credentials.
                throw e;
            }
        }

        // This is reached when the map is empty or when every credential was rejected with the
        // wrong-password code.
        throw new Exception(CREDENTIAL_NOT_FOUND);
    }

    private boolean isUserPassWrongException(Exception e) {
        return e.getMessage() != null && e.getMessage().contains(ORA_ERROR_CODE_FOR_WRONG_USER);
    }

}
