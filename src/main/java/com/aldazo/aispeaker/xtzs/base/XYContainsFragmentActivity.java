/*
 * Hosts a fragment through the library ContainsFragmentActivity, adding start intents that target
 * this class and reporting setup-flow state on resume. getStartIntent writes the title, the
 * fragment's class name and the two layout flags. onResume decides whether the screen is outside
 * the device setup flow and passes that to ActivityStateManager.
 */
package com.aldazo.aispeaker.xtzs.base;

import android.content.Context;
import android.content.Intent;

import com.aldazo.aispeaker.app.SplashActivity;
import com.aldazo.aispeaker.xtzs.manager.ActivityStateManager;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.BleWifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.BluetoothConnectActvity;
import com.aldazo.aispeaker.xtzs.ui.connect.BluetoothSearchActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectFailActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XYContainsFragmentActivity extends com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity {

    /**
     * Defaults the divider flag to false and delegates to the five-argument overload.
     */
    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout) {
        AppMethodBeat.i(92382);
        Intent startIntent = getStartIntent(context, fragmentClass, title, hideTopLayout, false);
        AppMethodBeat.o(92382);
        return startIntent;
    }

    /**
     * The Intent always targets this class, whichever subclass calls it, because static methods
     * are not overridden.
     */
    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout, boolean hideDivider) {
        AppMethodBeat.i(92384);
        Intent intent = new Intent(context, XYContainsFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", fragmentClass.getName());
        intent.putExtra("hide_top", hideTopLayout);
        intent.putExtra("hide_div", hideDivider);
        AppMethodBeat.o(92384);
        return intent;
    }

    private boolean isNonSetupActivity() {
        AppMethodBeat.i(92388);
        // Uses this class's literal name rather than getClass, so every subclass is judged as
        // XYContainsFragmentActivity. The list also omits the video call screen that
        // XYBaseActivity checks.
        String className = XYContainsFragmentActivity.class.getSimpleName();
        if (!className.equals(BluetoothConnectActvity.class.getSimpleName())
                && !className.equals(BluetoothSearchActivity.class.getSimpleName())
                && !className.equals(WifiConnectActivity.class.getSimpleName())
                && !className.equals(BleWifiConnectActivity.class.getSimpleName())
                && !className.equals(WifiConnectFailActivity.class.getSimpleName())
                && !className.equals(SplashActivity.class.getSimpleName())
                && !className.equals(NewGuideActivity.class.getSimpleName())
                && !className.equals(GuideVipActivity.class.getSimpleName())
        ) {
            AppMethodBeat.o(92388);
            return true;
        }
        AppMethodBeat.o(92388);
        return false;
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(92387);
        super.onResume();
        // Same report as XYBaseActivity.onResume, but for screens built on the library container.
        boolean isNonSetUp = isNonSetupActivity();
        ActivityStateManager.getInstance().setNonSetupActivity(isNonSetUp);
        AppMethodBeat.o(92387);
    }
}
