/*
 * Provides one shared instance that turns request parameters into a sorted query string, or takes
 * raw text, and passes it to native methods from the login_encrypt library. The library loads
 * during class initialization, so a missing library fails at first use of the class.
 */
package com.ximalaya.ting.android.loginservice;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;
import java.util.TreeMap;

public class LoginEncryptUtil {
    static {
        AppMethodBeat.i(840);
        System.loadLibrary("login_encrypt");
        AppMethodBeat.o(840);
    }

    public static LoginEncryptUtil getInstance() {
        AppMethodBeat.i(820);
        LoginEncryptUtil loginEncryptUtil = LoginEncryptUtil.InstanceHolder.INSTANCE;
        AppMethodBeat.o(820);
        return loginEncryptUtil;
    }

    public String signParams(Context context, boolean isProduction, Map<String, String> params) {
        AppMethodBeat.i(827);
        // Null or empty input returns null without calling native code.
        if (params == null || params.isEmpty()) {
            AppMethodBeat.o(827);
            return null;
        }
        // TreeMap orders keys in natural String order, so the output does not depend on the
        // caller's map order, and a null key throws NullPointerException. Example: {b=2, a=1}
        // becomes a=1&b=2&, keeping the trailing ampersand, and a null value appends the text
        // null.
        Map<String, String> sortedParams = new TreeMap<>(params);
        StringBuilder queryStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            queryStringBuilder.append(entry.getKey());
            queryStringBuilder.append("=");
            queryStringBuilder.append(entry.getValue());
            queryStringBuilder.append("&");
        }
        String result = ovOXhcmCiH(context, isProduction, queryStringBuilder.toString());
        AppMethodBeat.o(827);
        return result;
    }

    public String encryptText(String content) {
        AppMethodBeat.i(829);
        String result = NewIBooCIr(content);
        AppMethodBeat.o(829);
        return result;
    }

    private native String NewIBooCIr(String input);
    private native String emjpGcDpNf(Context context, Map<String, String> params);
    private native String ovOXhcmCiH(Context context, boolean isProduction, String keyStr);

    /**
     * The instance is created once, when the first getInstance call triggers class initialization
     * of this holder.
     */
    private static class InstanceHolder {
        private static final LoginEncryptUtil INSTANCE;

        static {
            AppMethodBeat.i(3337);
            INSTANCE = new LoginEncryptUtil();
            AppMethodBeat.o(3337);
        }
    }
}
