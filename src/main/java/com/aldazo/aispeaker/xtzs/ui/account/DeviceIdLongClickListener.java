/*
 * Stateless apart from the fragment used for the toast; each long press reads the ID afresh from
 * DeviceNameFilter.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.aldazo.aispeaker.xtzs.utils.DeviceNameFilter;

/**
 * 长按拉取ID按钮：把本机设备ID复制到剪贴板
 */
class DeviceIdLongClickListener implements View.OnLongClickListener {
    final XYLoginFragment fragment;

    DeviceIdLongClickListener(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        String deviceId = DeviceNameFilter.getDeviceId();
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; only its text is used.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, deviceId));
        fragment.showToast("已复制设备ID：" + deviceId);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
