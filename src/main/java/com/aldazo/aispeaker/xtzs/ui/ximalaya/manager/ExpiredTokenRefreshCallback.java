package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Receives the token refresh started by a 206 result code. Nothing is retried; the next request
 * uses the new token.
 */
final class ExpiredTokenRefreshCallback implements ResultCallback {
    @Override
    public void onSuccess(@NonNull Object result) {
        Log.d("XMLYSdk", "refreshXmlyToken after 206: success");
    }

    @Override
    public void onFail(String message) {
        Log.d("XMLYSdk", "refreshXmlyToken after 206: fail " + message);
    }
}
