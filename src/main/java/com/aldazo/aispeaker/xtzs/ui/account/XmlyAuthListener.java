/*
 * Passes each outcome of the content platform's authorization to the login fragment's static
 * handlers. A completed bundle goes to onAuthResult, an exception is treated as an auth failure,
 * and a cancel goes to onAuthCanceled.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.os.Bundle;

import com.ximalaya.ting.android.opensdk.auth.call.IXmlyAuthListener;
import com.ximalaya.ting.android.opensdk.auth.exception.XmlyException;

/**
 * 内容平台授权结果：成功交给登录页解析令牌，异常与取消各自提示
 */
class XmlyAuthListener implements IXmlyAuthListener {
    final XYLoginFragment fragment;

    XmlyAuthListener(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Bundle bundle) {
        XYLoginFragment.onAuthResult(fragment, bundle);
    }

    @Override
    public void onXmlyException(XmlyException e) {
        XYLoginFragment.onAuthFailed(fragment);
    }

    @Override
    public void onCancel() {
        XYLoginFragment.onAuthCanceled(fragment);
    }
}
