/*
 * Encrypts a UTF-8 string with AES in ECB mode. The key is the MD5 digest of the key string, so a
 * key string of any length yields a 16-byte key.
 */
package com.ximalaya.ting.android.xmtrace.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上传数据加密：AES（ECB/PKCS5Padding），密钥为约定字符串的 MD5
 */
public class Encryptor {
    public static byte[] encrypt(String content, String key) {
        // Null input and any failure during hashing or encryption both return null, so callers
        // can't tell them apart.
        if (content == null || key == null) {
            return null;
        }
        try {
            byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
            // PKCS5 padding rounds up to the next 16-byte block: 5 bytes of content give 16 bytes,
            // and exactly 16 give 32.
            return cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
