// Stand-in for FlutterBoost (outside code, not served by any registry): hosts Flutter pages and
// starts the Flutter engine, which cannot run here. The engine stand-in is the in-process
// PluginRegistry of io.flutter: starting it registers the app's plugins there.
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {
    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
                       Map<String, Object> exts);
}
