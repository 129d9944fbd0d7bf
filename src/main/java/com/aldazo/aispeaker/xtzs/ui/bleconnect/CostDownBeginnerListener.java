/*
 * Chooses where the cost-down Wi-Fi setup flow goes after the beginner-guide state is initialised.
 * The two flags select one of four paths: load beginner info and then open the VIP guide, open the
 * VIP guide directly, show the interest guide, or exit. An init failure also exits the flow.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CostDownBeginnerListener implements BeginnerInitManager.BeginnerInitListener {
    final BleWifiConnectCostDownActivity activity;

    CostDownBeginnerListener(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitSuccess(boolean vipShowed, boolean interestShowed) {
        AppMethodBeat.i(95492);

        Log.v("test_wifi_connect2", "vipShowed:" + vipShowed + ", interestShowed:" + interestShowed);
        // For example, vipShowed=false with interestShowed=true opens GuideVipActivity at once and
        // finishes the host activity. With both flags false, the VIP guide opens only after
        // GuideVipLoadListener reports that beginner info has loaded.
        if (!vipShowed) {
            if (!interestShowed)
                BeginnerInfoManager.getInstance().loadBeginnerInfo(new GuideVipLoadListener(this));
            else {
                activity.startActivity(GuideVipActivity.createIntent(activity));
                activity.hostActivity.finish();
            }
        } else {
            // When the VIP guide was already shown, the interest guide appears if it has not been
            // shown yet; otherwise the flow ends.
            if (!interestShowed) BleWifiConnectCostDownActivity.showInterestGuide(activity);
            else BleWifiConnectCostDownActivity.exitFlow(activity);
        }

        AppMethodBeat.o(95492);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(95494);
        Log.v("test_wifi_connect", "onFailed code : " + errorCode + ", msg" + errorMsg);
        BleWifiConnectCostDownActivity.exitFlow(activity);
        AppMethodBeat.o(95494);
    }
}
