/*
 * Decrypts Base64 text with AES, using a key built from a fixed string and one cipher kept in
 * decrypt mode across calls.
 */
package com.synovio.oraconnection.crypt;

import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Crypter {

    private static final String CRYPT_ALGORITHM = "AES";
    private static final String DECRYPT_KEY = "CHANGE_ME_KEY_16";


    private final Cipher cipher;


    public Crypter() throws Exception {
        cipher = Cipher.getInstance(CRYPT_ALGORITHM);

        Key key = new SecretKeySpec(DECRYPT_KEY.getBytes(), CRYPT_ALGORITHM);

        cipher.init(Cipher.DECRYPT_MODE, key);
    }



    public String decrypt(String cryptedText) throws Exception {
        byte[] decodedText = Base64.getDecoder().decode(cryptedText);
        // doFinal resets the cipher after each call, so the same instance can decrypt again; bad
        // padding or a mismatched key throws here.
        byte[] decryptedText = cipher.doFinal(decodedText);

        return new String(decryptedText);
    }

}
