// Stand-in for FlutterBoost (outside code, not served by any registry): hosts Flutter pages and
// starts the Flutter engine, which cannot run here. The engine stand-in is the in-process
// PluginRegistry of io.flutter: starting it registers the app's plugins there.
package com.idlefish.flutterboost;

import java.util.Map;

public class Utils {
    /**
     * The url with the params appended as its query, in the map's order.
     */
    public static String assembleUrl(String url, Map<String, Object> urlParams) {
        StringBuilder builder = new StringBuilder(url);
        if (urlParams != null) {
            for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
                builder.append(builder.indexOf("?") < 0 ? '?' : '&')
                        .append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return builder.toString();
    }
}
