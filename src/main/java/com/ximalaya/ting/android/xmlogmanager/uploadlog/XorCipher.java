/*
 * Scrambles strings or byte arrays by XOR with a repeating UTF-8 key, and applying the same key
 * again restores the input.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import java.io.UnsupportedEncodingException;

public class XorCipher {
    /** 与收集端约定的密钥，与埋点上传的占位密钥相同 */
    static final String KEY = "ENCRYPT_KEY_PLACEHOLDER";

    /** 使用异或操作加密字符串
     * The ciphertext is returned one byte per char (ISO-8859-1), so its bytes come back whole.
     */
    public static String xorString(String received, String key) {
        // Byte i is XORed with key byte i mod key length, so the key must be non-empty; for
        // example, 0x41 with 0x03 becomes 0x42.
        try {
            final byte[] byteString = received.getBytes("UTF-8");
            final byte[] byteKey = key.getBytes("UTF-8");
            final int len = byteString.length;
            for (int i = 0; i < len; i++) {
                byteString[i] ^= byteKey[i % byteKey.length];
            }
            return new String(byteString, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An empty string comes back if a charset is unavailable.
            return "";
        }
    }

    /** 使用异或操作原地加密字节数组
     */
    public static byte[] xorBytes(byte[] received, String key) {
        // Changes the caller's array in place and returns that same array, so a second call with
        // the same key undoes the first.
        try {
            final byte[] byteKey = key.getBytes("UTF-8");
            final int len = received.length;
            for (int i = 0; i < len; i++) {
                received[i] ^= byteKey[i % byteKey.length];
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return received;
    }
}
