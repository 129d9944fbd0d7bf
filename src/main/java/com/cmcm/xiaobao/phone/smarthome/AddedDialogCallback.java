/*
 * Dismiss listener that clears SubSmarthomeFragment.pendingEquipInfo however the dialog was
 * closed, so the stored device is not offered again.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

/**
 * 新设备提示关闭后不再在 onResume 中重新显示
 */
class AddedDialogCallback implements DialogInterface.OnDismissListener {
    final SubSmarthomeFragment fragment;

    AddedDialogCallback(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.pendingEquipInfo = null;
    }
}
