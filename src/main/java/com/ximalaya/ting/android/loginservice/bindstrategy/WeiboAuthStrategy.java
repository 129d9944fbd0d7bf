/*
 * Runs Weibo single sign-on through an SsoHandler made for the given activity and maps its
 * listener. Success gives an AuthInfo with the access token, and the uid as the open id. Failure
 * and cancel both become code -1; a cancel carries a fixed cancel message. The handler is kept so
 * the page can pass it the Weibo app's activity result, and release drops it.
 */
package com.ximalaya.ting.android.loginservice.bindstrategy;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.AuthStrategy;
import com.ximalaya.ting.android.loginservice.base.LoginError;

/**
 * Weibo login through the Weibo app's single sign-on: an access token and the user's id.
 */
public class WeiboAuthStrategy extends AuthStrategy {
    private SsoHandler ssoHandler;

    @Override
    public void auth(Activity activity, final AuthStrategyCallback callback) {
        // Each auth call makes a new handler that replaces the earlier one, so getSsoHandler
        // returns the handler of the latest call, or null after release.
        ssoHandler = new SsoHandler(activity);
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(String accessToken, String uid) {
                XmLoginInfo info = new XmLoginInfo();
                info.authInfo = new XmLoginInfo.AuthInfo();
                info.authInfo.accessToken = accessToken;
                info.authInfo.openId = uid;
                callback.onAuthSuccess(info);
            }

            @Override
            public void onFailure(String message) {
                callback.onAuthFailed(new LoginError(-1, message));
            }

            @Override
            public void cancel() {
                callback.onAuthFailed(new LoginError(-1, "取消登录"));
            }
        });
    }

    /**
     * The handler that the Weibo app's activity result goes to.
     */
    public SsoHandler getSsoHandler() {
        return ssoHandler;
    }

    @Override
    public void release() {
        ssoHandler = null;
    }
}
