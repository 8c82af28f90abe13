/*
 * Hashes bytes with MD5 and returns the digest as 32 upper-case hex characters.
 */
package com.synovio.proxy.general.update.download;

import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class MD5Digest {
    public String getMD5(byte[] content) throws Exception {
        byte[] rawMD5 = MessageDigest.getInstance("MD5").digest(content);
        return DatatypeConverter.printHexBinary(rawMD5);
    }
}
