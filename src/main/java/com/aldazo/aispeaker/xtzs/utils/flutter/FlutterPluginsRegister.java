/*
 * Runs when FlutterBoost asks for an engine's plugins. The generated registrant's plugins go in
 * first, then the two app method-channel plugins and the text platform view, each under its own
 * registrar key.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import com.idlefish.flutterboost.FlutterBoost;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

final class FlutterPluginsRegister implements FlutterBoost.BoostPluginsRegister {
    @Override
    public void registerPlugins(PluginRegistry registry) {
        AppMethodBeat.i(104538);
        GeneratedPluginRegistrant.registerWith(registry);
        AppFlutterPlugin.register(registry.registrarFor("AppFlutterPlugins"));
        FlutterNetworkPlugin.register(registry.registrarFor("FlutterNetworkPlugin"));
        //注册自定义platformView
        TextPlatformViewRegistrar.register(registry.registrarFor("TextPlatformViewPlugin"));
        AppMethodBeat.o(104538);
    }
}
