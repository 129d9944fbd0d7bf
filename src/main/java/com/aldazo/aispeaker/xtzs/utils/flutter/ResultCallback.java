/*
 * Receives the single string result of an Orion request, whether it succeeded or failed.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

public interface ResultCallback {
    void onResult(String flutterMessage);
}
