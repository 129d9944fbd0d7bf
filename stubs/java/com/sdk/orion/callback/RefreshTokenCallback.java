// Stand-in for the Orion SDK (outside code): the callback of an account token refresh.
package com.sdk.orion.callback;

import android.util.Log;

public abstract class RefreshTokenCallback {

    public abstract void onResponse();

    /** The base handling logs the failure; callers add theirs after calling super. */
    public void onFailed(int code, String msg) {
        Log.w("OrionClient", "refresh token failed: " + code + " " + msg);
    }
}
