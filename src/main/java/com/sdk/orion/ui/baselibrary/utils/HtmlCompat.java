/*
 * Converts an HTML string to styled text. It uses the legacy mode on Android N and later, and the
 * older single-argument overload before N.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml across API levels
 */
public class HtmlCompat {
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }
}
