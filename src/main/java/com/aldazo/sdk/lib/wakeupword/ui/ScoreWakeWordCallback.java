/*
 * Reads the score reply for the chosen pronunciation. If the JSON pass flag is true, the word and
 * its spelling are added through WakeWordBuildActivity.addWakeWord2 with source SOURCE_CUSTOM.
 * Otherwise the unsuited toast is shown. If the request itself fails, the server message is shown.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.lib.sdk.wakeword.core.R;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 唤醒词评分：通过时以所选读音添加，不通过时提示不适合作唤醒词
 */
class ScoreWakeWordCallback extends JsonXYCallback<String> {
    /** 自定义唤醒词的来源 */
    private static final String SOURCE_CUSTOM = "2";
    final WakeWordBuildActivity activity;
    final WakeWordCheckBean.WakeWordBean word;

    ScoreWakeWordCallback(WakeWordBuildActivity activity, WakeWordCheckBean.WakeWordBean word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onSucceed(String json) {
        // A null reply, a malformed one, or one without the pass key leaves pass false. The parse
        // error is only printed, and the flow ends in the unsuited toast.
        boolean pass = false;
        try {
            pass = new JSONObject(json).optBoolean("pass");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pass) {
            WakeWordBuildActivity.addWakeWord2(activity, word.getWake_word(), word.getWake_word_spelling(), SOURCE_CUSTOM);
        } else {
            ToastUtil.showToast(R.string.orion_sdk_wake_word_unsuited);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtil.showToast(msg);
    }
}
