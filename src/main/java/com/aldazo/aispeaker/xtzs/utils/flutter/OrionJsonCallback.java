/*
 * Adapts Orion's Flutter callback to ResultCallback, so the caller receives exactly one string
 * either way. On success the message passes through unchanged; on failure the caller gets a fixed
 * JSON error object.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import com.google.gson.Gson;
import com.sdk.orion.callback.JsonXYFlutterCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

final class OrionJsonCallback extends JsonXYFlutterCallback {
    final ResultCallback callback;

    OrionJsonCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String flutterMessage) {
        AppMethodBeat.i(98551);
        callback.onResult(flutterMessage);
        AppMethodBeat.o(98551);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(98552);
        Map errMap = new HashMap();
        // Orion's code and msg are not used, so every failure yields {"code":400,"error":...}
        // whatever the cause.
        errMap.put("code", 400);
        errMap.put("error", "获取数据失败");
        callback.onResult(new Gson().toJson(errMap));
        AppMethodBeat.o(98552);
    }
}
