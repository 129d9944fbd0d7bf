/*
 * Registers NativeViewFactory under view type "plugins.test/view", using the standard message
 * codec for creation arguments. Dart code must name the same view type to embed the native view.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;

public class TextPlatformViewRegistrar {

    public static void register(PluginRegistry.Registrar registrar) {
        AppMethodBeat.i(93383);
        registrar.platformViewRegistry().registerViewFactory("plugins.test/view", new NativeViewFactory(StandardMessageCodec.INSTANCE));
        AppMethodBeat.o(93383);
    }
}
