// Stand-in for the Flutter engine (outside code: served only by its own repository, and the engine
// is native code that cannot run here). Plugins register their channels in an in-process registry;
// a call reaches a channel only when something in the process sends one, as Dart code would.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();

    default void onInputConnectionLocked() {
    }

    default void onInputConnectionUnlocked() {
    }
}
