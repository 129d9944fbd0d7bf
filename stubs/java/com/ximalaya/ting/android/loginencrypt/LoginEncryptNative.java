/*
 * Stand-in for the login service's native signing library (liblogin_encrypt.so), which cannot be
 * loaded here. It signs the sorted "key=value&" string of a request with SHA-256 under a key of
 * the chosen environment; the passport stand-in checks signatures the same way.
 */
package com.ximalaya.ting.android.loginencrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginEncryptNative {

    public static String sign(boolean isProduction, String sortedParams) {
        String key = isProduction ? "login-sign-key-a" : "login-sign-key-b";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((key + "&" + sortedParams).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
