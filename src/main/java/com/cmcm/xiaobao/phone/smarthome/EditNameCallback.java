/*
 * Response callback for saving a chosen device type. On success it posts two EventBus events, a
 * device list refresh and one carrying the new type id, then, if the fragment is still attached,
 * opens SmartHomeEditNameActivity with the device info and finishes the current activity. On
 * failure it only shows a toast.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Intent;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class EditNameCallback extends ContentCallBack {
    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(41467);
        onSucceed((String) o);
        AppMethodBeat.o(41467);
    }

    public void onSucceed(String s) {
        AppMethodBeat.i(41464);
        // Events are posted before the attachment check, so other screens refresh even when the
        // rename screen is skipped.
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        EventBus.getDefault().post(new EventTag.RefreshSh_equip_type_id(fragment.deviceInfo.getSh_equip_type_id()));
        // A user who left the type list before the answer came gets no rename screen.
        if (fragment.getActivity() == null) {
            AppMethodBeat.o(41464);
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SmartHomeEditNameActivity.class);
        intent.putExtra("extra_device_info", fragment.deviceInfo);

        // from_bl_choose_type mirrors hasInfraredCode(): true for a device with an infrared code,
        // false otherwise.
        if (fragment.deviceInfo.hasInfraredCode()) {
            intent.putExtra("from_bl_choose_type", true);
        } else {
            intent.putExtra("from_bl_choose_type", false);
        }
        fragment.getActivity().startActivity(intent);
        // Finishing after starting the rename screen takes the type list off the back stack.
        fragment.getActivity().finish();
        AppMethodBeat.o(41464);
    }

    @Override
    public void onFailed(int i, String errorMsg) {
        AppMethodBeat.i(41465);
        fragment.showToast("修改失败，请重试");
        AppMethodBeat.o(41465);
    }

    final SmartHomeDeviceTypeListFragment fragment;

    EditNameCallback(final SmartHomeDeviceTypeListFragment fragment) {
        this.fragment = fragment;
    }
}
