// Stand-in for the Flutter engine (outside code: served only by its own repository, and the engine
// is native code that cannot run here). Plugins register their channels in an in-process registry;
// a call reaches a channel only when something in the process sends one, as Dart code would.
package io.flutter.plugin.common;

import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * One registrar per plugin key, all sharing the engine's messenger and platform-view registry.
 */
public class PluginRegistry {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final Map<String, Registrar> registrars = new HashMap<>();

    public class Registrar {
        public BinaryMessenger messenger() {
            return messenger;
        }

        public PlatformViewRegistry platformViewRegistry() {
            return platformViewRegistry;
        }
    }

    public Registrar registrarFor(String pluginKey) {
        if (registrars.containsKey(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        Registrar registrar = new Registrar();
        registrars.put(pluginKey, registrar);
        return registrar;
    }

    public boolean hasPlugin(String pluginKey) {
        return registrars.containsKey(pluginKey);
    }

    public BinaryMessenger getMessenger() {
        return messenger;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }
}
