package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.lib.sdk.wakeword.core.R;
import com.sdk.orion.utils.ToastUtil;

class PinyinConfirmListener implements DialogInterface.OnClickListener {

    final WakeWordBuildActivity activity;

    PinyinConfirmListener(WakeWordBuildActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialointerface, int i) {
        // Without a chosen spelling the dialog stays open, because dismiss is skipped. The
        // chosen reading is scored next, and the spelling is reset after that call.
        if (TextUtils.isEmpty(activity.wakeWordSpelling)) {
            ToastUtil.showToast(activity.getString(R.string.orion_sdk_has_not_choose_pinyin));
            return;
        }
        dialointerface.dismiss();
        WakeWordBuildActivity.scoreWakeWord(activity, activity.selectedWord);
        activity.wakeWordSpelling = null;
    }
}
