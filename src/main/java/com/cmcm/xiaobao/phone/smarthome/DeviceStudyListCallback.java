/*
 * Response callback for the device study list request: on success it parses the JSON body into
 * SmartHomeDataBean items and passes them, with the refreshList flag, to
 * BLDeviceListFragment.handleDeviceList; on failure it logs and shows the fragment's retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

class DeviceStudyListCallback extends ContentCallBack {
    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(40775);
        // The response must be a String; any other type throws ClassCastException.
        onSucceed((String) o);
        AppMethodBeat.o(40775);
    }

    public void onSucceed(String s) {
        AppMethodBeat.i(40764);
        Gson gson = new Gson();
        // Gson builds an ArrayList for a List type, so the assignment holds; a null or empty body
        // gives null, which handleDeviceList receives unchanged.
        ArrayList<SmartHomeDataBean> deviceList = gson.fromJson(s, new DeviceDataListTypeToken(this).getType());

        fragment.logDebug("getDeviceStudyList success.");
        BLDeviceListFragment.handleDeviceList(fragment, deviceList, refreshList);
        AppMethodBeat.o(40764);
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(40774);
        fragment.logDebug("getDeviceStudyList error.");
        fragment.showRetryView();
        AppMethodBeat.o(40774);
    }

    final BLDeviceListFragment fragment;
    final boolean refreshList;

    DeviceStudyListCallback(final BLDeviceListFragment fragment, final boolean refreshList) {
        this.fragment = fragment;
        this.refreshList = refreshList;
    }
}
