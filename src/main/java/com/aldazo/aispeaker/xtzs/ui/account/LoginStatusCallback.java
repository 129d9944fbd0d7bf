/*
 * Parses the children-account status answer and stores the phone and login address on the
 * fragment. It then shows the content and sets the confirm mode from the login flag. A malformed
 * answer or a failed request shows a toast and the retry view.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 儿童账号的登录状态：已登录只能退出；未登录时记下登录地址，等待确认登录
 */
class LoginStatusCallback extends JsonXYCallback<String> {
    final XmChildrenFragment fragment;
    final String oas;

    LoginStatusCallback(XmChildrenFragment fragment, String oas) {
        this.fragment = fragment;
        this.oas = oas;
    }

    @Override
    public void onSucceed(String json) {
        // A fragment that is no longer attached to an activity is left alone.
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject status = new JSONObject(json);
            boolean login = status.optBoolean("login");
            fragment.phoneNum = status.optString("phone");
            fragment.accessUrl = status.optString("url");
            fragment.showContentView();
            XmChildrenFragment.setConfirmMode(fragment, fragment.phoneNum, login);
        } catch (JSONException e) {
            // Malformed JSON takes the same path as a failed request, with code -1.
            onFailed(-1, "获取儿童账号状态失败");
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
        fragment.showRetryView();
    }
}
