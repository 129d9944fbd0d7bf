/*
 * Handles the phone-registration answer: the mobile ID is stored and the fragment goes on to fetch
 * the device list. A failed request ends the login as an auth failure.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.callback.JsonXYCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机注册到音箱账号的结果：记下手机ID后检查音箱列表，失败按登录失败处理
 */
class RegisterCallback extends JsonXYCallback<String> {
    final XYLoginFragment fragment;

    RegisterCallback(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String json) {
        try {
            AccountStore.setMobileId(new JSONObject(json).optString("mobile_id"));
        } catch (JSONException e) {
            LogUtil.d("XYLoginFragment", "mobileRegisterXY answer: " + json);
        }
        // Reached after either branch above, so an unparsable answer is logged and still moves on
        // to the device list.
        XYLoginFragment.fetchDeviceList(fragment);
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtil.d("XYLoginFragment", "mobileRegisterXY failed: " + code + ", " + msg);
        XYLoginFragment.onAuthFailed(fragment);
    }
}
