/*
 * Fills SmartHomeDeviceDetailFragment from the device-detail response. A failure shows the retry
 * view. On success, the JSON is parsed into SmartHomeDeviceDetailBean; rename, location, logo and
 * change type are copied into the fragment's deviceInfo; the text and image views are filled; and
 * the query list and change-type entry are toggled.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceDetailCallback extends ContentCallBack<String> {

    final SmartHomeDeviceDetailFragment fragment;

    DeviceDetailCallback(SmartHomeDeviceDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(32859);
        fragment.showRetryView();
        AppMethodBeat.o(32859);
    }

    @Override
    public void onSucceed(String content) {
        AppMethodBeat.i(32858);
        // A user who left the page before the answer came gets nothing drawn.
        if (fragment.getActivity() == null) {
            AppMethodBeat.o(32858);
            return;
        }
        fragment.showContentView();
        Gson gson = new Gson();
        SmartHomeDeviceDetailBean bean = gson.fromJson(content,SmartHomeDeviceDetailBean.class);
        // Written back to deviceInfo so the object the click listeners later pass to other screens
        // carries the server's values.
        fragment.deviceInfo.setEquip_rename(bean.getIot_equip_rename());
        fragment.deviceInfo.setEquip_rename_location(bean.getIot_equip_location());
        fragment.renameText.setText(bean.getIot_equip_rename());
        String equipName = bean.getModel_name();
        if(TextUtils.isEmpty(equipName)){
            // With no model name, brand and subtype are joined with no separator; for example,
            // brand "X" and subtype "Y" show as "XY".
            equipName = bean.getBrand_name() + bean.getIot_equip_subtype_name();
        }
        fragment.modelText.setText(equipName);
        fragment.brandText.setText(bean.getBrand_name());
        // The format string takes the trimmed brand first and the trimmed equipment name second.
        String text =String.format(fragment.getActivity().getResources().getString(SmartHomeStringIds.smart_home_device_detail_text),bean.getBrand_name().trim(), bean.getIot_equip_name().trim());
        fragment.detailText.setText(text);
        Glide.with(fragment.getActivity()).load(bean.getEquip_type_logo()).fitCenter().into(fragment.logoImage);
        fragment.deviceInfo.setEquip_type_logo(bean.getEquip_type_logo());
        // show_querys 0 shows the empty-query view; any other value shows the list, refilled with
        // the example queries and refreshed.
        if(bean.getShow_querys() == 0){
            fragment.noQueryView.setVisibility(View.VISIBLE);
            fragment.queryLayout.setVisibility(View.GONE);
        }else{
            fragment.noQueryView.setVisibility(View.GONE);
            fragment.queryLayout.setVisibility(View.VISIBLE);
            fragment.queryAdapter.setDevices(bean.getQuery_exmaples());
            fragment.queryAdapter.notifyDataSetChanged();
        }
        fragment.deviceInfo.setChange_type(bean.getChange_type());
        // change_type 0 hides the change-type entry; any other value shows it.
        if(bean.getChange_type() == 0){
            fragment.changeTypeView.setVisibility(View.GONE);
        }else{
            fragment.changeTypeView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(32858);
    }

}
