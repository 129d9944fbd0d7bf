package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;

import java.util.List;

/**
 * 我的设备列表的结果: 重新分组后交给适配器; startSync 时接着同步一次
 */
class SmartHomeListCallback extends ContentCallBack<String> {
    final SubSmarthomeFragment fragment;
    final boolean startSync;

    SmartHomeListCallback(SubSmarthomeFragment fragment, boolean startSync) {
        this.fragment = fragment;
        this.startSync = startSync;
    }

    @Override
    public void onSucceed(String content) {
        List<SmartHomeDataBean> list = new Gson().fromJson(content, new DeviceListTypeToken(this).getType());
        // groupDevices appends, so the rows of the previous answer go first.
        fragment.deviceList.clear();
        SubSmarthomeFragment.groupDevices(fragment, list);
        if (list == null || list.isEmpty()) {
            // No device: the list shows only the add entry.
            fragment.showContentView();
        }
        fragment.setDeviceList(fragment.deviceList);
        if (startSync) {
            SubSmarthomeFragment.startSync(fragment);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        fragment.showRetryView();
    }
}
