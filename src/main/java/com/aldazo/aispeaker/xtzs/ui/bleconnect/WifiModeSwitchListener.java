/*
 * Switches BleWifiConnectActivity between its two network modes when the mode checkbox changes.
 * Checked sets HOT_SPOT: the user types an SSID and uses the hotspot password field. Unchecked
 * sets WIFI: the Wi-Fi name view, selector and Wi-Fi password field are shown instead. Each branch
 * swaps visible views and rewrites the title, subtitle and help labels held by this listener. It
 * then enables or disables the next button from the current field contents.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * wifi 模式切换
 */
class WifiModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared by every JoinPoint this listener builds; it is set in the static initializer before
     * any instance exists.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final BleWifiConnectActivity activity;
    final TextView titleView;
    final TextView subtitleView;
    final TextView helpView;
    static {
        AppMethodBeat.i(84156);
        initStaticPart();
        AppMethodBeat.o(84156);
    }
    WifiModeSwitchListener(BleWifiConnectActivity activity, TextView titleView, TextView subtitleView, TextView helpView) {
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.helpView = helpView;
    }

    private static void initStaticPart() {
        AppMethodBeat.i(84160);
        Factory factory = new Factory("BleWifiConnectActivity.java", WifiModeSwitchListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleWifiConnectActivity$5", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 747);
        AppMethodBeat.o(84160);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(84153);
        // The change is reported to PluginAgent before the mode switch. Unlike the item-click
        // path, the body runs inline without an around closure.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        if (isChecked) {
            activity.networkMode = BleWifiConnectActivity.NetworkMode.HOT_SPOT;
            activity.ssidInput.setVisibility(View.VISIBLE);
            activity.ssidInput.setFocusable(true);
            activity.ssidInput.setFocusableInTouchMode(true);
            // requestFocus puts the cursor in the SSID input once it has been made visible and
            // focusable above.
            activity.ssidInput.requestFocus();
            activity.wifiNameView.setVisibility(View.GONE);
            activity.hotspotPasswordInput.setVisibility(View.VISIBLE);
            activity.wifiPasswordInput.setVisibility(View.GONE);
            titleView.setText("填写需要连接的网络名称密码");
            subtitleView.setText("小雅将会连接到您输入的网络");
            activity.ssidInput.setHint("手动输入网络名称");
            activity.wifiSelectView.setVisibility(View.GONE);
            activity.networkTipsView.setVisibility(View.VISIBLE);
            activity.networkTipsView.setText("请确保连接wifi或者热点网络为2.4G");
            helpView.setText("如何连接手机热点?");
            ((TextView) activity.findViewById(R.id.tv_connect)).setTextColor(Color.parseColor("#ffffff"));
            activity.findViewById(R.id.tv_connect).setEnabled(true);
            // fillLastHotspot runs before the check below, so anything it writes into the inputs
            // is what the check sees.
            BleWifiConnectActivity.fillLastHotspot(activity);
            activity.showToast("已进入手动输入模式，取消勾选返回正常联网");
            // An empty SSID, or a password of 1 to 7 characters, calls disableNextButton. Otherwise an
            // empty password or one of 8 or more characters calls enableNextButton.
            if (activity.ssidInput.length() == 0) {
                BleWifiConnectActivity.disableNextButton(activity);
            } else if (activity.hotspotPasswordInput.length() < 1 || activity.hotspotPasswordInput.length() > 7) {
                BleWifiConnectActivity.enableNextButton(activity);
            } else {
                BleWifiConnectActivity.disableNextButton(activity);
            }
        } else {
            activity.networkMode = BleWifiConnectActivity.NetworkMode.WIFI;
            activity.ssidInput.setVisibility(View.GONE);
            activity.wifiNameView.setVisibility(View.VISIBLE);
            activity.wifiSelectView.setVisibility(View.VISIBLE);
            activity.wifiPasswordInput.setVisibility(View.VISIBLE);
            activity.hotspotPasswordInput.setVisibility(View.GONE);
            // INVISIBLE keeps the tips view's space in the layout, while the hotspot branch shows
            // it.
            activity.networkTipsView.setVisibility(View.INVISIBLE);
            activity.networkTipsView.setText("暂不支持5GWiFi，请选择2.4G频段的WiFi");
            titleView.setText("选择需要连接的网络");
            subtitleView.setText("小雅将会连接到手机当前的WiFi");
            activity.networkTipsView.setText("暂不支持5GWiFi，请选择2.4G频段的WiFi");
            helpView.setText("哪些网络不支持?");
            // In WIFI mode the name comes from wifiNameView's text, not an input. With a name
            // present, password "abc1234" (7 characters) disables the button, while "abc12345" (8
            // characters) or an empty password enables it.
            if (TextUtils.isEmpty(activity.wifiNameView.getText().toString())) {
                BleWifiConnectActivity.disableNextButton(activity);
            } else if (activity.wifiPasswordInput.length() < 1 || activity.wifiPasswordInput.length() > 7) {
                BleWifiConnectActivity.enableNextButton(activity);
            } else {
                BleWifiConnectActivity.disableNextButton(activity);
            }
        }
        AppMethodBeat.o(84153);
    }
}
