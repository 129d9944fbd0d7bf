/*
 * Serves the "com.xiaoyastar.app_plugins" method channel for Flutter code. register binds a new
 * handler to the registrar's messenger, and onMethodCall answers each incoming call. Arguments are
 * normalised through a Gson round trip in toMap before the "info" entry is read.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import com.sdk.orion.utils.GsonSingleton;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class AppFlutterPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Plugin registration.
     */
    public static void register(PluginRegistry.Registrar registrar) {
        AppMethodBeat.i(98818);
        // The Dart side must use this exact channel name, or its calls never reach this handler.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.xiaoyastar.app_plugins");
        channel.setMethodCallHandler(new AppFlutterPlugin());
        AppMethodBeat.o(98818);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        AppMethodBeat.i(98819);
        // Only "orion_report" is acted on; other method names are answered as not implemented.
        if (call.method.equals("orion_report")) {
            //拿到Map参数
            Object info = toMap(call.arguments).get("info");
            //转换为map对象
            toMap(info);
            // Replying with null completes the Dart-side future without a value.
            result.success(null);
        } else {
            result.notImplemented();
        }
        AppMethodBeat.o(98819);
    }

    /**
     * Serialises any object to JSON and parses it back as a Map, so nested argument objects come
     * back as maps, lists, strings, booleans and Gson's default double numbers.
     */
    private Map toMap(Object object) {
        AppMethodBeat.i(98821);
        Map map = GsonSingleton.get().fromJson(GsonSingleton.get().toJson(object), Map.class);
        AppMethodBeat.o(98821);
        return map;
    }
}
