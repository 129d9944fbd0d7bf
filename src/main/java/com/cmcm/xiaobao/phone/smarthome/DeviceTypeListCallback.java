/*
 * Response callback for the device type list: it parses the JSON into SmartDeviceType items, drops
 * those for which isCommonOrAirCondition is true, appends an empty SmartDeviceType as a "more"
 * entry, and installs the list in the fragment's adapter and recycler view before switching to the
 * content view. A missing or empty list, or a failed request, shows the retry view instead.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

class DeviceTypeListCallback extends ContentCallBack {
    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(47108);
        onSucceed((String) o);
        AppMethodBeat.o(47108);
    }

    public void onSucceed(String s) {
        AppMethodBeat.i(47103);
        Gson gson = new Gson();
        List<SmartDeviceType> typeList = gson.fromJson(s, new DeviceTypeListTypeToken(this).getType());

        // Checked before filtering, so a list whose items are all filtered out is still shown,
        // holding just the trailing entry.
        if (typeList == null || typeList.isEmpty()) {
            fragment.showRetryView();
            AppMethodBeat.o(47103);
            return;
        }

        // Matches are collected first and removed afterwards, since removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<SmartDeviceType> removeList = new ArrayList<>();
        for (SmartDeviceType deviceType : typeList) {
            if (deviceType.isCommonOrAirCondition()) {
                removeList.add(deviceType);
            }
        }

        typeList.removeAll(removeList);
        /** 显示一个更多入口 */
        typeList.add(new SmartDeviceType());

        fragment.adapter.setList(typeList);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.showContentView();
        AppMethodBeat.o(47103);
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(47106);
        fragment.showToast("获取数据失败，请重试");
        fragment.showRetryView();
        AppMethodBeat.o(47106);
    }

    final SmartHomeDeviceTypeListFragment fragment;

    DeviceTypeListCallback(final SmartHomeDeviceTypeListFragment fragment) {
        this.fragment = fragment;
    }
}
