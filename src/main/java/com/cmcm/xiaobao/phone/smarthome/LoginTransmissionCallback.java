/*
 * Handles the login answer from the socket transmission. Code 1 counts as success and notifies the
 * fragment. Any other code shows the wrong-account-or-password message and is logged.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.error.ErrorMessageProvider;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.TransmissionCallback;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginTransmissionCallback extends TransmissionCallback {
    final SmartHomeLoginFragment loginFragment;

    LoginTransmissionCallback(SmartHomeLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onResult(int errCode, String msg) {
        AppMethodBeat.i(46322);
        // Only 1 counts as success. For example, a code of 0 or -1 shows the credentials error.
        if (1 == errCode) {
            //登录成功
            SmartHomeLoginFragment.onLoginSuccess(loginFragment);

        } else {
            SmartHomeLoginFragment.showError(loginFragment, "账号或者密码错误，请重试");
            LogUtil.log("Login", "Login Failed!,Error Code: " + errCode);
        }
        AppMethodBeat.o(46322);
    }

    @Override
    public void onError(int errCode, Exception e) {
        AppMethodBeat.i(46325);
        // Transport errors map the code to a message through ErrorMessageProvider instead of using
        // the fixed credentials text. The log entry also adds the stack trace.
        SmartHomeLoginFragment.showError(loginFragment, ErrorMessageProvider.getErrorMessage(errCode));
        LogUtil.log("Login", "Login Failed!,Error Code: " + errCode + "\n" + LogUtil.getStackTraceString(e));
        AppMethodBeat.o(46325);
    }
}
