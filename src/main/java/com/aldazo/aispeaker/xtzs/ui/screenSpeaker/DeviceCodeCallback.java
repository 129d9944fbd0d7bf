/*
 * Receives the device code that the activity requests when it is created, and stores it in three
 * places: the activity field sent with login authorization, the SDK's authorize-code store, and
 * the account store.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;

class DeviceCodeCallback extends JsonXYCallback<XYAuthorizeBean> {
    final ScreenAuthorizationActivity activity;

    DeviceCodeCallback(ScreenAuthorizationActivity screenAuthorizationActivity) {
        this.activity = screenAuthorizationActivity;
    }

    @Override
    public void onSucceed(XYAuthorizeBean bean) {
        saveDeviceCode(bean);
    }

    @Override
    public void onFailed(int i, String s) {
    }

    public void saveDeviceCode(XYAuthorizeBean xYAuthorizeBean) {
        activity.deviceCode = xYAuthorizeBean.getDeviceCode();
        Constant.saveAuthorizeCode(activity.deviceCode);
        // Reads the code back from Constant instead of using the bean value, so the account store
        // receives whatever Constant holds after saving.
        AccountStore.setOrionCode(Constant.getAuthorizeCode());
    }
}
