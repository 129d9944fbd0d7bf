/*
 * Starts QQ login through the Tencent SDK and turns the listener's answers into the login
 * service's callbacks. On completion the response becomes an AuthInfo with the open id and access
 * token. An SDK error keeps its code and message, and a cancel becomes code -1. The listener is
 * kept in a field because the page must hand the QQ app's activity result to it through
 * getUiListener, and release drops it.
 */
package com.ximalaya.ting.android.loginservice.bindstrategy;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.AuthStrategy;
import com.ximalaya.ting.android.loginservice.base.LoginError;

import org.json.JSONObject;

/**
 * QQ login: the QQ SDK hands back the user's open id and an access token.
 */
public class QQAuthStrategy extends AuthStrategy {
    static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private IUiListener uiListener;

    @Override
    public void auth(Activity activity, final AuthStrategyCallback callback) {
        uiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject json = (JSONObject) response;
                XmLoginInfo info = new XmLoginInfo();
                info.authInfo = new XmLoginInfo.AuthInfo();
                // optString gives an empty string, not null, when a key is missing from the
                // response.
                info.authInfo.openId = json.optString("openid");
                info.authInfo.accessToken = json.optString("access_token");
                callback.onAuthSuccess(info);
            }

            @Override
            public void onError(UiError error) {
                callback.onAuthFailed(new LoginError(error.errorCode, error.errorMessage));
            }

            @Override
            public void onCancel() {
                callback.onAuthFailed(new LoginError(-1, "取消登录"));
            }
        };
        // The listener is built before this call because the SDK reports back only through it;
        // "all" asks for every permission scope.
        Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).login(activity, "all", uiListener);
    }

    /**
     * The listener that the QQ app's activity result goes to.
     */
    public IUiListener getUiListener() {
        return uiListener;
    }

    @Override
    public void release() {
        uiListener = null;
    }
}
