// Stand-in for the Tencent IM SDK (V2TIM; its messaging service cannot be had): this device's IM client. It signs
// the user in to ImCloud, the IM service run in this process.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    /** login without a user or signature. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    /** A request that needs a signed-in user. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMSignalingManager sSignalingManager = new V2TIMSignalingManager();
    private static final V2TIMOfflinePushManager sOfflinePushManager = new V2TIMOfflinePushManager();

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return sSignalingManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return sOfflinePushManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            reply(callback, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
            return;
        }
        ImCloud.get().login(userID, sSignalingManager);
        reply(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        ImCloud.get().logout(sSignalingManager);
        reply(callback, 0, null);
    }

    /** The signed-in user, or null. */
    public String getLoginUser() {
        return ImCloud.get().userOf(sSignalingManager);
    }

    static void reply(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
