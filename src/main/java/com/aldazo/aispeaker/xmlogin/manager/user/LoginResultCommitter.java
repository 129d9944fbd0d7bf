/*
 * Last step of UserInfoManager.saveLoginInfo: receives the JSON built by GsonAsyncTask and commits
 * it synchronously under loginforesult_new in userPrefs, where the player process's change
 * listener reads it.
 */
package com.aldazo.aispeaker.xmlogin.manager.user;

import com.aldazo.aispeaker.xmlogin.util.GsonAsyncTask;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginResultCommitter implements GsonAsyncTask.ResultCallback {
    final UserInfoManager manager;

    LoginResultCommitter(UserInfoManager mgr) {
        manager = mgr;
    }

    @Override
    public void execute(String json) {
        AppMethodBeat.i(31907);
        manager.userPrefs.edit().putString("loginforesult_new", json).commit();
        AppMethodBeat.o(31907);
    }
}
