// Stand-in for the Flutter engine (outside code: served only by its own repository, and the engine
// is native code that cannot run here). Plugins register their channels in an in-process registry;
// a call reaches a channel only when something in the process sends one, as Dart code would.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
