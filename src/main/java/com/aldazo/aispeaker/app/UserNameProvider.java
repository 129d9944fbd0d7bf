/*
 * Supplies the display name to the video-call module: the account nickname, or the fixed text
 * "未知用户" when there is none.
 */
package com.aldazo.aispeaker.app;

import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.tencent.liteav.trtcvideocalldemo.provider.DataProvider;

class UserNameProvider implements DataProvider {
    final SpeakerApp app;

    UserNameProvider(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public String getUserName() {
        String name = AccountStore.getNickName();
        // TextUtils.isEmpty treats null and an empty nickname alike, so both fall back to the
        // placeholder.
        if (TextUtils.isEmpty(name)) {
            name = "未知用户";
        }
        return name;
    }
}
