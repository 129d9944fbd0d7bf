/*
 * Handles the outcome of a token refresh request. On a response it stores the first entry's
 * third-party access token, expiry and user id in the SDK's AccessTokenManager, tells the caller,
 * and then calls XimalayaApi.onTokenRefreshed. On failure it may post a logout event, and it then
 * reports failure with an empty message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.utils.EventTag;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

import org.greenrobot.eventbus.EventBus;

final class RefreshXmlyTokenCallback extends XYRefreshXmlyTokenCallBack {
    final ResultCallback callback;

    RefreshXmlyTokenCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(XYRefreshXmlyToken xyRefreshXmlyToken) {
        // Store the refreshed third-party token from the first entry
        if (xyRefreshXmlyToken.getList() != null && !xyRefreshXmlyToken.getList().isEmpty()) {
            // Entries after index 0 are ignored.
            AccessTokenManager.getInstanse().setAccessTokenAndUid(xyRefreshXmlyToken.getList().get(0).getThirdAccessToken(), xyRefreshXmlyToken.getList().get(0).getThirdExpiresIn(), xyRefreshXmlyToken.getList().get(0).getThirdUserId());
        }
        // This is reached even when the list is null or empty, so success is reported with nothing
        // stored.
        callback.onSuccess("");
        XimalayaApi.onTokenRefreshed();
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        // "500401" signals an invalid token, which triggers a logout event
        if ("500401".equals(errorMsg)) {
            EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
        }
        callback.onFail("");
    }
}
