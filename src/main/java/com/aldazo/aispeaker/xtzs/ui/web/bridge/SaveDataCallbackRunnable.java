/*
 * Tells the page that a save has finished by calling hybrid.saveDicToNativeComplete with data as a
 * quoted JavaScript string, then logs the script to Logcat and GrabLogUtils.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.util.Log;

import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SaveDataCallbackRunnable implements Runnable {
    final BaseWebViewFragment fragment;
    final String data;

    SaveDataCallbackRunnable(BaseWebViewFragment fragment, String data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        AppMethodBeat.i(102999);
        // String.valueOf turns null data into the text "null", which is sent as the string "null".
        String script = "javascript:hybrid.saveDicToNativeComplete(" + toJsStringLiteral(String.valueOf(data)) + ")";
        if (fragment.webView != null) {
            fragment.webView.loadUrl(script);
        }
        Log.d("HelpWebView", "saveDataToNative load url = " + script);
        GrabLogUtils.write("HelpWebView" + "saveDataToNative load url = " + script);
        AppMethodBeat.o(102999);
    }

    private static String toJsStringLiteral(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '"' || c == '\\' || c == '\'' || c == '%' || c == '<' || c == '>'
                    || c == '\u2028' || c == '\u2029' || c == 0x7f) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
        return sb.toString();
    }
}
