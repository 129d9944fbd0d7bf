/*
 * Single-method contract for launching a target class with a request code and extra arguments.
 */
package com.aldazo.aispeaker.xmlogin.callback;

public interface ActivityLauncher {
    void launch(Class<?> target, int code, Object... args);
}
