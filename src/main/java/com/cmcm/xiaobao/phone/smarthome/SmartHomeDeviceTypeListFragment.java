/*
 * Shows a four-column grid of device types for one smart-home device and saves the chosen type
 * back through the SDK. startDeviceList puts the device into the launch intent under
 * "extra_device_info", and initArguments reads it back under that key, closing the host activity
 * when it is absent. initView builds the grid and its adapter. loadData asks the SDK for the type
 * list, with DeviceTypeListCallback receiving it. saveDeviceType sends the device's ids to the
 * edit endpoint, and EditNameCallback receives the reply.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeTypeBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SmartHomeDeviceTypeListFragment extends BaseFragment {
    RecyclerView recyclerView;
    DeviceTypeAdapter adapter;
    /**
     * Device being edited. saveDeviceType reads four ids from it, so it must be non-null by then.
     */
    SmartHomeDataBean deviceInfo;

    public static final void startDeviceList(Context context, SmartHomeDataBean smartHomeDataBean) {
        AppMethodBeat.i(50255);
        // The shared container activity hosts this fragment under the given title, and the device
        // travels as a serializable extra.
        Intent s = ContainsFragmentActivity.getStartIntent(context, SmartHomeDeviceTypeListFragment.class, "设备类型");
        s.putExtra("extra_device_info", smartHomeDataBean);
        context.startActivity(s);
        AppMethodBeat.o(50255);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_device_type_list_fragment;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        AppMethodBeat.i(50254);
        super.initArguments(savedInstanceState);
        // A missing device closes the host activity, because every later request depends on it.
        deviceInfo = (SmartHomeDataBean) savedInstanceState.getSerializable("extra_device_info");
        if (deviceInfo == null) {
            mActivity.finish();
        }
        AppMethodBeat.o(50254);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(50256);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter = new DeviceTypeAdapter();
        // Taps on grid items reach this fragment through SmartHomeDeviceTypeListListener.
        adapter.setActionListener(new SmartHomeDeviceTypeListListener(this));
        initLoadingHelper(R.id.rv);
        AppMethodBeat.o(50256);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(50258);
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getEquipTypeList", null, new DeviceTypeListCallback(this));
        AppMethodBeat.o(50258);
    }

    public void saveDeviceType() {
        AppMethodBeat.i(50262);
        super.clickRightBtn();
        // The base class's clickRightBtn runs before the request. The request carries the
        // equipment id, type id, platform id (converted to a string) and skill platform id, all
        // taken from deviceInfo.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/editEquipType", new SmartHomeTypeBean(deviceInfo.getEquip_id(), deviceInfo.getSh_equip_type_id(), String.valueOf(deviceInfo.getPlatform_id()), deviceInfo.getSkill_platform_id()), new EditNameCallback(this));
        AppMethodBeat.o(50262);
    }
}
