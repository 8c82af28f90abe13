/*
 * Hashes bytes with MD5 and returns the 16-byte digest as 32 uppercase hex characters from
 * printHexBinary.
 */
package com.synovio.proxy.general.diffusion.v2.download;

import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class MD5 {

    private MD5() {
    }

    public static String hash(byte[] content) throws Exception {
        byte[] rawMD5 = MessageDigest.getInstance("MD5").digest(content);
        return DatatypeConverter.printHexBinary(rawMD5);
    }

}
