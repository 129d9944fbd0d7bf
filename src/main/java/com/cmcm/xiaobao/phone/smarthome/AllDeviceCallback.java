/*
 * Handles the result of the device-catalogue request for SmartHomeAllDeviceFragment. A failure
 * shows the retry view. A success shows the content view, parses the JSON into AllDeviceListBean
 * and fills both panes: each device type becomes a left-pane DeviceUiTypeBean, and the right
 * ListView gets a DeviceItemAdapter that starts on type 0. Clicks on the right list go to
 * ProductItemClickListener, which later reads the rightItems filled here together with the
 * fragment's selectedPosition.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.adapter.DeviceItemAdapter;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AllDeviceCallback extends ContentCallBack {

    final SmartHomeAllDeviceFragment fragment;

    AllDeviceCallback(SmartHomeAllDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(46257);
        fragment.showRetryView();
        AppMethodBeat.o(46257);
    }

    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(46258);
        // The untyped callback casts its payload to String and delegates to the overload below, so
        // a non-String payload throws ClassCastException here.
        onSucceed((String) o);
        AppMethodBeat.o(46258);
    }

    public void onSucceed(String data) {
        AppMethodBeat.i(46256);
        // The content view is shown before parsing, so a null bean or an empty list still leaves
        // the content view visible, with no items added.
        fragment.showContentView();
        AllDeviceListBean bean = new Gson().fromJson(data, AllDeviceListBean.class);
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            // rightItems is replaced by the parsed list, and both the right adapter and the
            // product lookup in ProductItemClickListener index into it.
            fragment.rightItems = bean.getList();
            for (AllDeviceListBean.DeviceTypeBean item : fragment.rightItems) {
                DeviceUiTypeBean uiTypeBean = new DeviceUiTypeBean();
                uiTypeBean.setType_key(item.getType_key());
                uiTypeBean.setType_logo(item.getType_logo());
                uiTypeBean.setType_logo_select(item.getType_logo_select());
                uiTypeBean.setType_name(item.getType_name());
                // leftItems is only appended to and is never cleared here, so it keeps any entries
                // it already held before this response.
                fragment.leftItems.add(uiTypeBean);
            }
            fragment.leftAdapter.setItems(fragment.leftItems);
            // Selecting position 0 matches the index 0 given to DeviceItemAdapter below, so both
            // panes start on the first type.
            fragment.leftAdapter.setSelectedPosition(0);
            fragment.leftAdapter.notifyDataSetInvalidated();
            DeviceItemAdapter adapter = new DeviceItemAdapter(fragment.getActivity(), fragment.rightItems, 0);
            fragment.rightListView.setAdapter(adapter);
            fragment.rightListView.setOnItemClickListener(new ProductItemClickListener(this));
        }
        AppMethodBeat.o(46256);
    }
}
