/*
 * Handles the speaker list fetched for SettingFragment. It stores the list in AccountStore, hands
 * it to the adapter along with the controlled speaker id, and loads the adapter's selected speaker
 * into the page. The clear flag only matters when nothing ends up selected; then the header name
 * and SSID are blanked. A failure shows a toast and the retry view.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.utils.ToastUtil;

import java.util.List;

/**
 * 设置页的音箱列表：保存后选中当前音箱；clear 时（解绑之后）没有音箱了也清空页头
 */
class DeviceListCallback extends XYDeviceListCallBack {
    final SettingFragment fragment;
    final boolean clear;

    DeviceListCallback(SettingFragment fragment, boolean clear) {
        this.fragment = fragment;
        this.clear = clear;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        // A null activity means the fragment is no longer attached, and touching its views would
        // fail.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showContentView();
        AccountStore.setSpeakerList(list);
        fragment.speakerListAdapter.setSpeakers(list, AccountStore.getControlSpeakerId());
        SpeakerInfo selected = fragment.speakerListAdapter.getSelectedSpeaker();
        // The adapter falls back to the first speaker when the controlled id is not in the list,
        // so selected is null only when the list is empty or null.
        if (selected != null) {
            fragment.onSpeakerInfoLoaded(selected);
        } else if (clear) {
            fragment.speakerNameView.setText("");
            fragment.wifiSsidView.setText("");
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
        fragment.showRetryView();
    }
}
