package com.aldazo.aispeaker.xtzs.popup;

/**
 * The answer of UpdateChecker.checkUpdate: whether there is something to show.
 */
public interface UpdateResultListener {
    void onResult(boolean hasUpdate);
}
