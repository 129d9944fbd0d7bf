/*
 * Base activity that records, each time one of its screens is resumed, whether that screen is
 * outside the device setup flow. onResume compares the runtime class's simple name with a fixed
 * set of setup, splash, guide and video call screens and passes the result to
 * ActivityStateManager. onCreate also turns off the Tinker manager's patch restart on screen off
 * for every screen built on this class.
 */
package com.aldazo.aispeaker.xtzs.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.aldazo.aispeaker.app.SplashActivity;
import com.aldazo.aispeaker.xtzs.manager.ActivityStateManager;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.BleWifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.BluetoothConnectActvity;
import com.aldazo.aispeaker.xtzs.ui.connect.BluetoothSearchActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectFailActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideActivity;
import com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XYBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(99171);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        TinkerManager.setPatchRestartOnScreenOff(false);
        AppMethodBeat.o(99171);
    }

    /**
     * 判断当前界面是否不是设备设置流程中的界面
     */
    private boolean isNonSetupActivity() {
        AppMethodBeat.i(99173);
        // Uses getClass, so a subclass is judged by its own name. Matching is by simple name only,
        // so a class with the same simple name in another package counts as a setup screen too.
        String className = getClass().getSimpleName();
        if (className.equals(BluetoothConnectActvity.class.getSimpleName())
                || className.equals(BluetoothSearchActivity.class.getSimpleName())
                || className.equals(WifiConnectActivity.class.getSimpleName())
                || className.equals(BleWifiConnectActivity.class.getSimpleName())
                || className.equals(WifiConnectFailActivity.class.getSimpleName())
                || className.equals(SplashActivity.class.getSimpleName())
                || className.equals(NewGuideActivity.class.getSimpleName())
                || className.equals(GuideVipActivity.class.getSimpleName())
                || className.equals(TRTCVideoCallActivity.class.getSimpleName())
        ) {
            AppMethodBeat.o(99173);
            return false;
        }
        AppMethodBeat.o(99173);
        return true;
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(99170);
        super.onResume();
        // Runs on every resume, so the manager holds the answer for the screen that came to the
        // front most recently.
        boolean isNonSetUp = isNonSetupActivity();
        ActivityStateManager.getInstance().setNonSetupActivity(isNonSetUp);
        AppMethodBeat.o(99170);
    }
}
