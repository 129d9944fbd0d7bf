/*
 * Extracts an intent name from an action URL. When the last path segment is "invoke", the name is
 * cut from the text of the intent query parameter; otherwise the whole URI path is returned. Any
 * exception is printed and leaves the result empty.
 */
package com.sdk.orion.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * Description :
 *
 * 该工具用于从URL中提取相应路径
 *
 */
public class UrlPathUtils {

    /**
     * 从URL中提取相应路径 - Intent_id_name
     *
     * @param actionUrl
     * @return
     */
    public static String getIntent(@NonNull String actionUrl) {
        if (TextUtils.isEmpty(actionUrl)) {
            return "";
        }
        String intent = "";
        try {
            Uri uri = Uri.parse(actionUrl);
            String invoke = uri.getLastPathSegment();
            if ("invoke".equals(invoke)) {
                String url = uri.getQueryParameter("intent");
                if (actionUrl.contains("intent")) {
                    // The cut ends at the first double quote after the start offset. If the intent
                    // query parameter is absent, url is null, the exception is caught, and "" is
                    // returned.
                    intent = url.substring(url.indexOf("intent") + 9, url.indexOf("\"", url.indexOf("intent") + 9));
                }
            } else {
                intent = uri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
