/*
 * Hashes a string's UTF-8 bytes with MessageDigest and writes the 16 digest bytes as hex.
 */
package com.android.bsch.lhproject.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** 32-character lower-case hex MD5 of the UTF-8 bytes; "" for null. */
    public static String getMd5Value(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Masking with 0xff gives 0 to 255, so each byte becomes exactly two hex digits,
                // 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turned into an unchecked exception, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
