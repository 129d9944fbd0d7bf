/*
 * Adapts the SDK's IDataCallBack for voice prompt words to a ResultCallback. The word list is
 * passed on only when the wrapper is present, its code is 200 and the list is non-empty.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.List;

final class VoicePromptWordCallback implements IDataCallBack {
    final ResultCallback callback;

    VoicePromptWordCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleWords(@Nullable DataModel<List<VoicePromptWordModel>> data) {
        if (data != null && data.getCode() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                callback.onSuccess(data.getData());
                // Without this return the fixed failure below would also fire. For example, code
                // 200 with an empty list skips this branch and ends in onFail.
                return;
            }
        }
        callback.onFail("网络请求错误");
    }

    @Override
    public void onError(int i, String s) {
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        handleWords((DataModel<List<VoicePromptWordModel>>) o);
    }
}
