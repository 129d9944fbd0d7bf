/*
 * Shows the failure screen of the Bluetooth set-up with three buttons. onClick does not handle the
 * buttons itself: it builds a join point for the click and passes it, wrapped in a closure, to
 * ViewClickAspect's around advice. The button handling is in onClickAroundBody, which first
 * reports the click to PluginAgent.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivity;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.web.WebUrls;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A Bluetooth set-up that failed: try again (back to the set-up), give up (home) or read the help.
 */
public class BleWifiConnectFailActivity extends XYBaseActivity implements View.OnClickListener {
    /**
     * Describes onClick once for the whole class; every click reuses it in its join point.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        Factory factory = new Factory("BleWifiConnectFailActivity.java", BleWifiConnectFailActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleWifiConnectFailActivity", "android.view.View", "v", "", "void"), 50);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_connect_fail);
        ((TextView) findView(R.id.reconnect_wifi_btn)).setText(R.string.ble_wifi_connect_retry);
        findView(R.id.reconnect_wifi_btn).setOnClickListener(this);
        findView(R.id.quite_wifi_btn).setOnClickListener(this);
        findView(R.id.always_connect_fail).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        try {
            ViewClickAspect.aspectOf().aroundOnClick(new BleWifiConnectFailClickCall(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, is rethrown unchecked, because onClick
            // cannot declare checked exceptions.
            throw new RuntimeException(throwable);
        }
    }

    static void onClickAroundBody(BleWifiConnectFailActivity activity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.reconnect_wifi_btn) {
            // Only finishes this page; nothing new is started.
            activity.finish();
        } else if (id == R.id.quite_wifi_btn) {
            // The home screen is started before this page finishes.
            activity.startActivity(HomeActivity.getStartIntent(activity));
            activity.finish();
        } else if (id == R.id.always_connect_fail) {
            OrionWebViewPage.startWebViewActivity(activity, activity.getString(R.string.help_network), WebUrls.HELP_NETWORK_URL);
        }
    }
}
