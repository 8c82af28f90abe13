/*
 * Immutable holder for one stored credential: the index that keys it in the stored map, the user
 * name, and the password still in the encrypted Base64 form read from XML.
 */
package com.synovio.oraconnection.credentials;

public class OraCredential {

    private final String index;
    private final String user;
    private final String pass;


    public OraCredential(String index, String user, String pass) {
        this.index = index;
        this.user = user;
        this.pass = pass;
    }



    public String getIndex() {
        return index;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }

}
