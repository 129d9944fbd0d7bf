package com.aldazo.aispeaker.xtzs.popup;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * A pop-up that first finds out whether it has something to show, then shows it.
 */
public interface UpdateChecker {
    void checkUpdate(@NonNull UpdateResultListener listener);

    void showUpdate(Context context);
}
