package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.base.RequestClient;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;

import java.util.Map;

/**
 * The host app's handler for the passport's answers that need more than a result: a message to
 * show (20000), a phone to bind (20004), an identity check (20005, 20012), a request to repeat
 * after a risk check (33009) and a password to set.
 */
public interface LoginResponseCodeListener {
    void notifyMessage(String message);

    void notifyBind(LoginInfoModelNew loginInfo);

    void notifyLogin(LoginInfoModelNew loginInfo);

    void notifyUserInfo(LoginInfoModelNew loginInfo);

    void notifyEvent();

    void retryRequest(LoginInfoModelNew loginInfo, RequestClient client, String url, Map params,
                      RequestCallback callback, ResponseParser parser, String method);
}
