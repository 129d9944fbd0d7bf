/*
 * Joins a nonce, user data and code into one string and returns its bytes Base64-encoded on one
 * line.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.util;

import android.util.Base64;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class WifiRequestKey {

    /**
     * 拼接参数后做 Base64 编码
     *
     * @return key
     */
    public static String buildRequestKey(String nonce, String userData, int code) {
        AppMethodBeat.i(84298);
        // Locale.ROOT keeps the digits ASCII; for example nonce ab, user data cd and code 7 give
        // abcd7, encoded as YWJjZDc=, length 8.
        String keyStr = String.format(Locale.ROOT, "%s%s%d", nonce, userData, code);
        try {
            keyStr = Base64.encodeToString(keyStr.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the platform default charset.
            keyStr = Base64.encodeToString(keyStr.getBytes(), Base64.NO_WRAP);
        }
        LogUtil.log("WifiConnectActivity", "requestKey length:" + keyStr.length());
        AppMethodBeat.o(84298);
        return keyStr;
    }


}
