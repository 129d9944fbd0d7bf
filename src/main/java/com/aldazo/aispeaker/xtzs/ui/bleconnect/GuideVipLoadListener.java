/*
 * Second step of the VIP-guide path started by CostDownBeginnerListener when neither guide has
 * been shown. After beginner info loads, it opens GuideVipActivity and finishes the host activity;
 * if loading fails, it exits the setup flow.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInfoManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GuideVipLoadListener implements BeginnerInfoManager.BeginnerInfoListener {

    final CostDownBeginnerListener parent;

    GuideVipLoadListener(CostDownBeginnerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoaded() {
        AppMethodBeat.i(104435);
        parent.activity.startActivity(GuideVipActivity.createIntent(parent.activity));
        // The host activity is finished, not the cost-down activity itself, matching the direct
        // VIP path in CostDownBeginnerListener.
        parent.activity.hostActivity.finish();
        AppMethodBeat.o(104435);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(104436);
        BleWifiConnectCostDownActivity.exitFlow(parent.activity);
        AppMethodBeat.o(104436);
    }
}
