/*
 * Stand-in for the WeChat sign-in callback module (WeChat's SDK and its entry activity; a sign-in
 * service, not served). It keeps the waiting callback under its request type, as the entry
 * activity would look it up; since there is no WeChat app, the answer (a one-time code for this
 * device's WeChat user) comes on the main thread right after, unless the callback was dropped.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WXAuthCallbackManager {
    private static final WXAuthCallbackManager INSTANCE = new WXAuthCallbackManager();
    private final Map<String, IWXAuthCallback> callbacks = new HashMap<>();

    public static WXAuthCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestAuth(String type, IWXAuthCallback callback) {
        callbacks.put(type, callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            IWXAuthCallback waiting;
            synchronized (this) {
                waiting = callbacks.remove(type);
            }
            if (waiting != null) {
                waiting.onAuthSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    public synchronized void unregister(String type) {
        callbacks.remove(type);
    }
}
