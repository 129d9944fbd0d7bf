package com.aldazo.aispeaker.xmlogin.manager.login;

import android.support.v4.app.FragmentActivity;

import com.aldazo.aispeaker.xmlogin.manager.request.MockHostManager;
import com.aldazo.aispeaker.xmlogin.model.account.LoginInfoModel;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.ApiResponse;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversions for the login: an older version's saved login, the address of a login request
 * (the mock host while it is switched on), and the voice-code request.
 */
public class LoginInfoConverter {

    public static LoginInfoModelNew convert(LoginInfoModel old) {
        LoginInfoModelNew model = new LoginInfoModelNew();
        model.setUid(old.uid);
        model.setToken(old.token);
        model.setNickname(old.nickname);
        model.setMobile(old.mobile);
        return model;
    }

    public static String convert(String url) {
        return MockHostManager.getInstance().rewriteUrl(url);
    }

    /**
     * Asks the passport to read the code out in a phone call (send type 2) instead of a text.
     */
    public static void requestVoiceCode(FragmentActivity activity, String mobile, int smsType) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sendType", "2");
        LoginRequest.requestSmsCode(activity, smsType, LoginFlow.getInstance().getService(), params, new RequestCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.showToast(response != null && response.getRet() == 0 ? "请留意来电，语音验证码已发送" : "获取语音验证码失败");
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }
}
