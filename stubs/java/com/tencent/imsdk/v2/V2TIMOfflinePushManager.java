// Stand-in for the Tencent IM SDK (V2TIM; its messaging service cannot be had): the vendor push channel of the
// signed-in user; ImCloud reaches only signed-in users, so nothing is pushed through it.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.reply(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.reply(callback, 0, null);
    }
}
