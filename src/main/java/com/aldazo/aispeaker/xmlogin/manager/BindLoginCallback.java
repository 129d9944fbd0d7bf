package com.aldazo.aispeaker.xmlogin.manager;

import android.app.Activity;

import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.aldazo.aispeaker.xmlogin.util.GsonAsyncTask;

/**
 * Keeps the record of a login that waits for a phone to be bound, so the bind page comes back
 * until it is done.
 */
class BindLoginCallback implements GsonAsyncTask.ResultCallback {
    final Activity activity;

    BindLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(String json) {
        AppInstallUtil.saveBindLoginInfo(json);
    }
}
