// Stand-in for FlutterBoost (outside code, not served by any registry): hosts Flutter pages and
// starts the Flutter engine, which cannot run here. The engine stand-in is the in-process
// PluginRegistry of io.flutter: starting it registers the app's plugins there.
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;

public class Platform {
    final Application application;
    final INativeRouter router;
    final boolean debug;
    final int whenEngineStart;
    final FlutterView.RenderMode renderMode;
    final FlutterBoost.BoostPluginsRegister pluginsRegister;

    Platform(FlutterBoost.ConfigBuilder builder) {
        application = builder.application;
        router = builder.router;
        debug = builder.debug;
        whenEngineStart = builder.whenEngineStart;
        renderMode = builder.renderMode;
        pluginsRegister = builder.pluginsRegister;
    }

    public INativeRouter getRouter() {
        return router;
    }
}
