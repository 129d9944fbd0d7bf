package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.lib.sdk.wakeword.core.R;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

class PinyinConfirmListener implements DialogInterface.OnClickListener {

    final WakeWordBuildActivity activity;

    PinyinConfirmListener(WakeWordBuildActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialointerface, int i) {
        // Without a chosen spelling the dialog stays open, because dismiss is skipped. The
        // spelling is reset only after checkWakeWord2 has been called.
        if (TextUtils.isEmpty(activity.wakeWordSpelling)) {
            ToastUtils.showToast(activity.getString(R.string.orion_sdk_has_not_choose_pinyin));
            return;
        }
        dialointerface.dismiss();
        activity.checkWakeWord2(activity.selectedWord);
        activity.wakeWordSpelling = null;
    }
}
