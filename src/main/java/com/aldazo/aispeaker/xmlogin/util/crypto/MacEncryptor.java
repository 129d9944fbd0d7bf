package com.aldazo.aispeaker.xmlogin.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns the device's MAC address into an opaque identifier, so the address itself is never sent.
 */
public class MacEncryptor {
    public static byte[] encrypt(String mac) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(mac.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }
}
