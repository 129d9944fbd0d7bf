/*
 * Handles the reply to a device-authorization request made during Wi-Fi setup. On success it
 * stores the returned device code in Constant and AccountStore. It then passes the Wi-Fi details
 * it was built with, plus that code as an integer, to WifiConnectActivity.startSmartConfig2. On
 * failure it only shows a long toast.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.widget.Toast;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;

 class AuthorizeCallback extends JsonXYCallback {

    private static final String TAG = "WifiConnectActivity";

    /**
     * Captured once at construction and passed on unchanged; only the authorize code is added to
     * them.
     */
    final WifiConnectActivity activity;
    final String wifiName;
    final String wifiPassword;
    final int authType;
    final int networkId;
    final boolean saveAccount;
    final String userToken;

    AuthorizeCallback(WifiConnectActivity activity, String wifiName, String wifiPassword, int authType, int networkId, boolean saveAccount, String userToken) {
        this.activity = activity;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        this.authType = authType;
        this.networkId = networkId;
        this.saveAccount = saveAccount;
        this.userToken = userToken;
    }

    public void handleAuthorize(XYAuthorizeBean authorize) {

        // The code is saved before the parse below, so the stored text is kept even when it is not
        // numeric.
        Constant.saveAuthorizeCode(authorize.getDeviceCode());
        LogUtil.d(TAG, "getOrionCode success：" + Constant.authorizeCode);
        AccountStore.setOrionCode(Constant.getAuthorizeCode());
        // Fallback used when the device code is not a decimal integer. For example, "482913"
        // becomes 482913, while a null or non-numeric code leaves 11111.
        int authorizeCode = 11_111;
        try {
            authorizeCode = Integer.parseInt(authorize.getDeviceCode());
        } catch (Exception e) {
        }
        activity.startSmartConfig2(wifiName, wifiPassword, authType, networkId, saveAccount, userToken, authorizeCode);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        Toast.makeText(activity, "联网失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSucceed(Object response) {
        handleAuthorize((XYAuthorizeBean) response);
    }
}
