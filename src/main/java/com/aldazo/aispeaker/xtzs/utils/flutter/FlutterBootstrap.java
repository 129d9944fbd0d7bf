/*
 * Configures and starts FlutterBoost for the application. BoostRouter handles page opens that
 * Flutter requests, and FlutterPluginsRegister supplies the plugins each engine gets. Both go into
 * a Platform, which then initialises the FlutterBoost singleton.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.embedding.android.FlutterView;

public class FlutterBootstrap {

    public static void init2(Application application) {
        AppMethodBeat.i(93242);
        INativeRouter router = new BoostRouter();
        FlutterBoost.BoostPluginsRegister pluginsRegister = new FlutterPluginsRegister();

        // The engine starts once any activity is created, and Flutter pages render through a
        // texture-mode FlutterView.
        Platform platform = new FlutterBoost.ConfigBuilder(application, router)
                .isDebug(true)
                .whenEngineStart(FlutterBoost.ConfigBuilder.ANY_ACTIVITY_CREATED)
                .renderMode(FlutterView.RenderMode.texture)
                .pluginsRegister(pluginsRegister)
                .build();
        FlutterBoost.instance().init(platform);
        AppMethodBeat.o(93242);
    }
}
