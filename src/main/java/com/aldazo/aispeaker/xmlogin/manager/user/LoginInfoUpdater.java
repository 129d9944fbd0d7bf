/*
 * Callback for the player process's AsyncGson parse in UserInfoManager.onSharedPreferenceChanged:
 * a parsed model replaces the manager's loginInfo, updates lastUid and clears needsRefresh.
 */
package com.aldazo.aispeaker.xmlogin.manager.user;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginInfoUpdater implements AsyncGson.IResult {
    final UserInfoManager manager;

    LoginInfoUpdater(UserInfoManager mgr) {
        manager = mgr;
    }

    @Override
    public void postException(Exception e) {
    }

    @Override
    public void postResult(Object result) {
        AppMethodBeat.i(18157);
        // Any other result type, or a parse exception reported to postException, leaves the
        // manager's state unchanged.
        if (result instanceof LoginInfoModelNew) {
            manager.loginInfo = (LoginInfoModelNew)result;

            if (manager.lastUid != manager.loginInfo.getUid()) {
                manager.lastUid = manager.loginInfo.getUid();
            }
            manager.needsRefresh = false;
        }
        AppMethodBeat.o(18157);
    }
}
