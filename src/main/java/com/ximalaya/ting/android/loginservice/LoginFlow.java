package com.ximalaya.ting.android.loginservice;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ximalaya.ting.android.loginservice.base.AuthHandlerCallback;
import com.ximalaya.ting.android.loginservice.base.AuthStrategy;
import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthStrategyRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * The login service's entry: password, SMS-code and third-party logins, each reported to a
 * LoginListener. A third-party login first signs in with that party's SDK, trades what it hands
 * back for a passport key, then logs in with the key.
 */
public class LoginFlow {
    private static final LoginFlow INSTANCE = new LoginFlow();

    Context context;
    HttpClient httpClient;
    private AuthStrategy authStrategy;

    public static LoginFlow getInstance() {
        return INSTANCE;
    }

    public void init(Context context, HttpClient httpClient) {
        this.context = context;
        this.httpClient = httpClient;
    }

    public HttpClient getService() {
        return httpClient;
    }

    public void loginWithPassword(FragmentActivity activity, String account, String password, LoginListener listener) {
        if (listener != null) {
            listener.onLoginStart();
        }
        XmLoginInfo info = new XmLoginInfo();
        info.inputLoginInfo = new XmLoginInfo.InputLoginInfo(account);
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        LoginRequest.requestPasswordLogin(activity, httpClient, params, new LoginInfoCallback(this, listener, info));
    }

    /**
     * Checks the code first; the key the passport gives for a right code then logs the number in.
     */
    public void loginWithSmsCode(FragmentActivity activity, String mobile, String code, LoginListener listener) {
        if (listener != null) {
            listener.onLoginStart();
        }
        XmLoginInfo info = new XmLoginInfo();
        info.loginType = 6;
        info.inputLoginInfo = new XmLoginInfo.InputLoginInfo(mobile);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        LoginRequest.verifySms(httpClient, params, new SmsVerifyCallback(this, info.inputLoginInfo, listener, info));
    }

    public void loginWithThirdParty(int loginType, AuthHandlerCallback handlerCallback, Activity activity, LoginListener listener) {
        if (listener != null) {
            listener.onLoginStart();
        }
        authStrategy = AuthStrategyRegistry.getInstance().create(loginType);
        if (authStrategy == null) {
            if (listener != null) {
                listener.onLoginFailed(new LoginError(-1, "不支持的登录方式"));
            }
            return;
        }
        if (handlerCallback != null) {
            handlerCallback.onAuthHandlerCreated(authStrategy);
        }
        authStrategy.auth(activity, new BindStrategyCallback(this, listener, loginType));
    }

    /**
     * Trades a third-party sign-in for a passport key: a one-time code through the authorization
     * address, an access token through the third-party one.
     */
    void doRequestBind(int loginType, XmLoginInfo info, LoginListener listener) {
        info.loginType = loginType;
        Map<String, String> params = new HashMap<>();
        if (info.authInfo.code != null) {
            params.put("code", info.authInfo.code);
            LoginRequest.requestAuthorizationInfo(httpClient, loginType, params, new AuthorizationInfoCallback(this, info, listener));
        } else {
            params.put("accessToken", info.authInfo.accessToken);
            params.put("openId", info.authInfo.openId);
            LoginRequest.requestThirdPartyAuth(httpClient, loginType, params, new AuthorizationCallback(this, info, listener));
        }
    }

    void doRequestToken(String key, XmLoginInfo info, LoginListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("signature", LoginRequest.encryptParams(httpClient, params));
        LoginRequest.postLogin(httpClient, params, new LoginDispatchCallback(this, listener, info));
    }

    /**
     * Forgets the third-party login in progress; its strategy is released by the registry.
     */
    public void release() {
        authStrategy = null;
    }
}
