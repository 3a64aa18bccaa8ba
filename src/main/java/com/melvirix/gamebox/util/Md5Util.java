/*
 * Hashes the UTF-8 bytes of a string with MD5 and formats the digest as exactly 32 lowercase hex
 * characters.
 */
package com.melvirix.gamebox.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 of a string.
 */
public class Md5Util {
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as unsigned, and %032x restores the leading zeros that
            // BigInteger would drop.
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            // A runtime without MD5 surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
