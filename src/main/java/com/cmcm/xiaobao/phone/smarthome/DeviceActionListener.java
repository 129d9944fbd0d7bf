/*
 * Opens the detail screen for a tapped device row, using the owning fragment's activity as the
 * context for the launch.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * 点击设备打开它的详情
 */
class DeviceActionListener implements DeviceAdapter.ActionListener {
    final SubSmarthomeFragment fragment;

    DeviceActionListener(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceClick(SmartHomeDataBean device) {
        SmartHomeDeviceDetailFragment.start(fragment.getActivity(), device);
    }
}
