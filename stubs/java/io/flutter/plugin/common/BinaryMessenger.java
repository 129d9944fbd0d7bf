// Stand-in for the Flutter engine (outside code: served only by its own repository, and the engine
// is native code that cannot run here). Plugins register their channels in an in-process registry;
// a call reaches a channel only when something in the process sends one, as Dart code would.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Delivers method calls to the channel handlers registered on it by channel name.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public MethodChannel.MethodCallHandler getHandler(String channel) {
        return handlers.get(channel);
    }

    public boolean send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, result);
        return true;
    }
}
