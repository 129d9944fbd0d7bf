/*
 * Runnable that captures a LoginInfoModelNew and, when run, passes it to the listener's
 * notifyLogin; it only forwards, so the thread that runs it is the thread the listener sees.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class NotifyLoginTask implements Runnable {

    final LoginResponseCodeListener target;
    final LoginInfoModelNew info;

    NotifyLoginTask(LoginResponseCodeListener dispatchCallback, LoginInfoModelNew loginInfoModel) {
        this.target = dispatchCallback;
        this.info = loginInfoModel;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2188);
        this.target.notifyLogin(this.info);
        AppMethodBeat.o(2188);
    }
}
