/*
 * Routes the passport's special login answers to screens on the login activity. The activity is
 * held weakly and read again for each answer. The login type is asked of loginTypeProvider at the
 * time of each answer, not when the handler is built. Binding and identity checks are handed to
 * LoginManager's static methods, a forgotten or unset password opens XmForgetPwdActivity, and
 * retryRequest runs a risk check before repeating the refused request itself.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.aldazo.aispeaker.xmlogin.activity.XmForgetPwdActivity;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.AuthTypeMapper;
import com.ximalaya.ting.android.loginservice.LoginEncryptUtil;
import com.ximalaya.ting.android.loginservice.LoginResponseCodeListener;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.RiskSceneConfig;
import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.base.RequestClient;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.tool.risk.RiskVerifyListener;
import com.ximalaya.ting.android.tool.risk.RiskVerifyManager;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The login page's handler for the passport's special answers: a message is shown in a dialog,
 * an account without a phone goes to the bind page, an account that must prove itself goes to
 * the identity check, a risk refusal is checked and the request repeated, and an account without
 * a password goes to set one.
 */
class LoginCallbackHandler implements LoginResponseCodeListener {
    /**
     * A weak reference, so a login request in flight does not keep a closed activity alive.
     */
    private final WeakReference<Activity> activityRef;
    private final LoginManager.LoginTypeProvider loginTypeProvider;
    /**
     * Passed on to each LoginManager call, so that the follow-up screens know the login came from
     * the OAuth SDK.
     */
    private final boolean fromOauthSdk;

    LoginCallbackHandler(WeakReference<Activity> activityRef, LoginManager.LoginTypeProvider loginTypeProvider, boolean fromOauthSdk) {
        this.activityRef = activityRef;
        this.loginTypeProvider = loginTypeProvider;
        this.fromOauthSdk = fromOauthSdk;
    }

    private Activity getActivity() {
        Activity activity = activityRef.get();
        // Returns null both when the activity has been collected and when it is finishing, so no
        // dialog or screen is started on a dying activity.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    @Override
    public void notifyMessage(String message) {
        // Without a live activity, the message is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            new DialogBuilder(activity).setMessage(message).showOkOnly();
        }
    }

    @Override
    public void notifyBind(LoginInfoModelNew loginInfo) {
        // getActivity() may return null here, and it is passed on unchanged.
        LoginManager.loginAndBind(loginInfo, getActivity(), loginTypeProvider.getLoginType(), fromOauthSdk);
    }

    @Override
    public void notifyLogin(LoginInfoModelNew loginInfo) {
        // Both notifyLogin and notifyUserInfo lead to the same identity-check screen, with the
        // same arguments.
        LoginManager.showVerifyIdentityFragment(loginInfo, getActivity(), loginTypeProvider.getLoginType(), fromOauthSdk);
    }

    @Override
    public void notifyUserInfo(LoginInfoModelNew loginInfo) {
        LoginManager.showVerifyIdentityFragment(loginInfo, getActivity(), loginTypeProvider.getLoginType(), fromOauthSdk);
    }

    @Override
    public void notifyEvent() {
        Activity activity = getActivity();
        if (activity != null) {
            XmForgetPwdActivity.launch(activity);
        }
    }

    /**
     * Passes the risk check the passport asked for, then sends the same request again with the
     * check's token, signed anew.
     */
    @Override
    public void retryRequest(LoginInfoModelNew loginInfo, final RequestClient client, final String url, final Map params,
                             final RequestCallback callback, final ResponseParser parser, final String method) {
        Activity activity = getActivity();
        // A retry needs a FragmentActivity to show the risk check and an HttpClient to send the
        // request again. Without either, the original refusal's ret and message go to the
        // callback, and nothing happens when the callback is null.
        if (!(activity instanceof FragmentActivity) || !(client instanceof HttpClient)) {
            if (callback != null) {
                callback.onError(loginInfo.getRet(), loginInfo.getMsg());
            }
            return;
        }
        final HttpClient httpClient = (HttpClient) client;
        // The risk check runs with the login scene id, and its answer arrives asynchronously in
        // one of the two listener methods.
        RiskVerifyManager.getInstance().startVerify(activity, RiskSceneConfig.getInstance().getLoginSceneId(), new RiskVerifyListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String token) {
                // The old signature is removed and the token added first. This way the map that
                // signParams receives holds the token but not the stale signature, and the fresh
                // signature then takes the old one's key.
                params.remove("signature");
                params.put("fdsOtp", token);
                params.put("signature", LoginEncryptUtil.getInstance().signParams(httpClient.getContext(),
                        1 != AuthTypeMapper.environment, params));
                // The same url, parser, method and callback are reused, so the caller gets the
                // repeated request's answer as if it were the first.
                LoginRequest.executeRequest(httpClient, url, params, callback, parser, method);
            }

            @Override
            public void onFail(int type, String message) {
                // A failed check reports its own type and message to the callback, and the request
                // is not repeated.
                if (callback != null) {
                    callback.onError(type, message);
                }
            }
        });
    }
}
