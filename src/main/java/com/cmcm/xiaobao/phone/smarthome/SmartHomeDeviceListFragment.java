/*
 * Opens the device list inherited from SubSmarthomeFragment as a standalone screen inside the
 * container activity, with its own title.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;

import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

/**
 * 单独打开的我的设备页, 与智能家居页签的列表相同
 */
public class SmartHomeDeviceListFragment extends SubSmarthomeFragment {

    public static void startDeviceList(Activity activity) {
        activity.startActivity(ContainsFragmentActivity.getStartIntent(activity, SmartHomeDeviceListFragment.class, "我的设备"));
    }
}
