package com.ximalaya.ting.android.loginservice;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a sensitive field (account, password, mobile) with the passport's public key before it
 * leaves the device; only the passport can read it back.
 */
public class FieldEncryptor {
    private static final String PASSPORT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDASwLNY5Zzjih5Mu6E+XD/xovfOq0ewpPuXJ0bF2kYG0KR5gO2gA+4IZxEf/T4HnWdF9Q/V/yQT/A1P7gwc0OE6rabJb2sjruOfSQKOZ19eV0NOI7FmDm+bPLxzWOt2nD72/O/KXvmLcmsQxMV65RC3C7AAfbQkQ+JMM7TO8ieZwIDAQAB";

    /**
     * Empty input stays empty; a failure to encrypt gives the empty string, which the passport
     * rejects.
     */
    public static String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PASSPORT_PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
