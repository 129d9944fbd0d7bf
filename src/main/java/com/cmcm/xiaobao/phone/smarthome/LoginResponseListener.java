/*
 * Receives the platform login result for the guide screen. Success shows a short login-succeeded
 * toast and then binds the platform through SmartHomeGuideFragment.bindPlatform. An error toasts
 * the message it was given.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.widget.Toast;

import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginResponseListener implements ResponseCallBackListener {
    final SmartHomeGuideFragment guideFragment;

    LoginResponseListener(SmartHomeGuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    public void onLoginSucceed(PlatformLoginResponseBean bean) {
        AppMethodBeat.i(46622);
        Toast.makeText(BaseApp.getAppContext(), "登录成功", Toast.LENGTH_SHORT).show();
        SmartHomeGuideFragment.bindPlatform(guideFragment);
        AppMethodBeat.o(46622);
    }

    @Override
    public void onSuccess(Object o) {
        AppMethodBeat.i(46630);
        // The response object is cast to PlatformLoginResponseBean, but bindPlatform does not
        // receive it.
        onLoginSucceed((PlatformLoginResponseBean) o);
        AppMethodBeat.o(46630);
    }

    @Override
    public void onError(String s, String msg) {
        AppMethodBeat.i(46625);
        // Only msg is shown; the first argument is ignored.
        Toast.makeText(BaseApp.getAppContext(),msg,Toast.LENGTH_SHORT).show();
        AppMethodBeat.o(46625);
    }
}
