/*
 * Both digests share one helper that hashes the string's UTF-8 bytes with MessageDigest and writes
 * each byte as two hex digits.
 */
package com.syvetor.soccerbing.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of a string (UTF-8) as lower-case hex: MD5 (32 characters) and SHA-1 (40 characters).
 */
public class MD5 {

    public static String getMD5(String str) throws NoSuchAlgorithmException {
        return digest("MD5", str);
    }

    public static String encryptToSHA(String str) throws NoSuchAlgorithmException {
        return digest("SHA-1", str);
    }

    private static String digest(String algorithm, String str) throws NoSuchAlgorithmException {
        byte[] bytes = MessageDigest.getInstance(algorithm).digest(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The & 0xff and %02x together make byte -1 give "ff" and byte 10 give "0a", so every
            // byte takes exactly two places.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
