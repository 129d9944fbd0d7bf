/*
 * Hashes UTF-8 text or raw bytes with MD5 and formats the 16-byte digest as hex.
 */
package com.sdk.orion.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 结果为 32 位小写十六进制
 */
public class MD5Utils {

    public static String md5Str32(String text) {
        return md5Str32(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Str32(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so -1 prints as ff; %02x pads
                // to two digits, so 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
