package com.aldazo.aispeaker.xmlogin.opensdk.httputil.util;

import android.util.Base64;

/**
 * Base64 with a line break after every 76 characters.
 */
public class BASE64Encoder {
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.DEFAULT);
    }
}
