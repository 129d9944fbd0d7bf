/*
 * Keeps BleWifiConnectActivity's style-dependent UI in step with its ViewPager. Each page
 * selection makes the matching styles entry the current NanoStyle, moves the indicator and
 * rewrites three labels with that style's light color.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.style.NanoStyle;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 页面切换监听
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BleWifiConnectActivity activity;
    PageChangeListener(BleWifiConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * 切换 tips 文案
     */
    private void updateTips() {
        AppMethodBeat.i(95997);
        // The power-on string is prefixed only when tipsType is 1. The light color then fills the
        // combined format string before fromHtml parses it.
        activity.deviceTipsView.setText(BleWifiConnectActivity.fromHtml(activity, String.format((activity.tipsType == 1 ? activity.getResources().getString(R.string.ble_wifi_connect_device_one_tips_power_on) : "") + activity.getResources().getString(R.string.ble_wifi_connect_device_one_tips), NanoStyle.getCurrentStyle().getLightColor())));

        // 配网提示
        ((TextView) BleWifiConnectActivity.findStartConnectView(activity, R.id.tv_start_connect)).setText(String.format("%s灯开始闪烁", NanoStyle.getCurrentStyle().getLightColor()));
        ((TextView) BleWifiConnectActivity.findPowerErrorView(activity, R.id.tv_power_error)).setText(String.format("没看到%s灯", NanoStyle.getCurrentStyle().getLightColor()));

        AppMethodBeat.o(95997);
    }
    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(95996);
        super.onPageSelected(position);
        // position indexes styles directly, so the array needs an entry for every page. The style
        // must be set before updateTips so that updateTips reads the new color.
        NanoStyle.setCurrentStyle(activity.styles[position]);
        activity.indicator.select(position);
        updateTips();
        AppMethodBeat.o(95996);
    }
}
