// Stand-in for FlutterBoost (outside code, not served by any registry): hosts Flutter pages and
// starts the Flutter engine, which cannot run here. The engine stand-in is the in-process
// PluginRegistry of io.flutter: starting it registers the app's plugins there.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Starting the engine in this stub only builds a PluginRegistry and passes it to the plugins
 * register, and debug and renderMode are merely stored, whereas FlutterBoost starts a real
 * FlutterEngine and uses both.
 */
public class FlutterBoost {
    private static final FlutterBoost sInstance = new FlutterBoost();

    private Platform mPlatform;
    private PluginRegistry mRegistry;

    public interface BoostPluginsRegister {
        void registerPlugins(PluginRegistry registry);
    }

    public static FlutterBoost instance() {
        return sInstance;
    }

    /**
     * Keeps the platform and starts the engine at once, or when the first activity is created.
     */
    public void init(Platform platform) {
        mPlatform = platform;
        mRegistry = null;
        if (platform.whenEngineStart == ConfigBuilder.IMMEDIATELY) {
            doInitialFlutter();
            return;
        }
        // Both FLUTTER_ACTIVITY_CREATED and ANY_ACTIVITY_CREATED end up here, so the first
        // activity of any kind starts the engine. In FlutterBoost, FLUTTER_ACTIVITY_CREATED waits
        // for a Flutter container activity instead.
        platform.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                platform.application.unregisterActivityLifecycleCallbacks(this);
                if (mPlatform == platform) {
                    doInitialFlutter();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void doInitialFlutter() {
        if (mRegistry != null) {
            return;
        }
        mRegistry = new PluginRegistry();
        if (mPlatform.pluginsRegister != null) {
            mPlatform.pluginsRegister.registerPlugins(mRegistry);
        }
    }

    public Platform platform() {
        return mPlatform;
    }

    /**
     * The engine's plugin registry; null until the engine started.
     */
    public PluginRegistry getPluginRegistry() {
        return mRegistry;
    }

    public static class ConfigBuilder {
        public static final int IMMEDIATELY = 0;
        public static final int FLUTTER_ACTIVITY_CREATED = 1;
        public static final int ANY_ACTIVITY_CREATED = 2;

        final Application application;
        final INativeRouter router;
        boolean debug;
        int whenEngineStart = ANY_ACTIVITY_CREATED;
        FlutterView.RenderMode renderMode = FlutterView.RenderMode.texture;
        BoostPluginsRegister pluginsRegister;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public ConfigBuilder pluginsRegister(BoostPluginsRegister pluginsRegister) {
            this.pluginsRegister = pluginsRegister;
            return this;
        }

        public Platform build() {
            return new Platform(this);
        }
    }
}
