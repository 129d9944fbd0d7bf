package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Intent;

/**
 * Receives the result of an activity started for a given request code.
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
