/*
 * Handles actions from the device type list: the "more" entry opens the feedback screen and closes
 * the current one, while a type tap copies that type's id and name into the fragment's device
 * info, using the name also as the device's new name, and then asks the fragment to save.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmartHomeDeviceTypeListListener implements DeviceTypeAdapter.DeviceTypeActionListener {
    @Override
    public void onMoreClick() {
        AppMethodBeat.i(46494);
        fragment.getActivity().startActivity(ContainsFragmentActivity.getStartIntent(fragment.getActivity(), SmartHomeFeedbackFragment.class, "问题反馈"));
        fragment.getActivity().finish();
        AppMethodBeat.o(46494);
    }

    @Override
    public void onDeviceTypeClick(SmartDeviceType deviceType) {
        AppMethodBeat.i(46497);
        fragment.deviceInfo.setSh_equip_type_id(deviceType.getType_id());
        fragment.deviceInfo.setEquip_type_name(deviceType.getType_name());
        // The rename is reset to the type name, so any earlier custom name is replaced.
        fragment.deviceInfo.setEquip_rename(deviceType.getType_name());
        fragment.saveDeviceType();
        AppMethodBeat.o(46497);
    }

    final SmartHomeDeviceTypeListFragment fragment;

    SmartHomeDeviceTypeListListener(final SmartHomeDeviceTypeListFragment fragment) {
        this.fragment = fragment;
    }
}
