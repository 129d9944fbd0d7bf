/*
 * Shows read-only details of the speaker passed in the arguments under "device": name, serial,
 * product id, app and system versions and Wi-Fi SSID, each written into its own TextView.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import android.text.TextUtils;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.sdk.orion.bean.SpeakerInfo;

/**
 * 设备信息：名称、序列号、型号、版本与所连的网络
 */
public class DeviceInfoFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_info;
    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle; only the "device" entry may be missing.
        SpeakerInfo speakerInfo = (SpeakerInfo) getArguments().getSerializable("device");
        if (speakerInfo == null) {
            return;
        }
        // A null or empty name falls back to the app name, so "" shows R.string.app_name.
        setText(R.id.tv_device_name, TextUtils.isEmpty(speakerInfo.name) ? getString(R.string.app_name) : speakerInfo.name);
        setText(R.id.tv_device_id, speakerInfo.sn);
        setText(R.id.tv_device_model, speakerInfo.productId);
        setText(R.id.tv_version, speakerInfo.appVersion);
        setText(R.id.tv_os_version, speakerInfo.sysVersion);
        setText(R.id.speaker_wifi_ssid, speakerInfo.ssid);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * The found view is cast to TextView, so each id passed in must be a TextView in
     * fragment_device_info.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
