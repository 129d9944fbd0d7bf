/*
 * Finishes the legacy migration in UserInfoManager.loadLoginInfo: the converted model's JSON is
 * written under loginforesult_new and the legacy loginforesult key is dropped, so the next load
 * reads the new key. On a serialization failure nothing is written, and the legacy value remains
 * to be converted again.
 */
package com.aldazo.aispeaker.xmlogin.manager.user;

import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/** 存储「登录结果」 */
class LoginResultSaver implements AsyncGson.IResult {
    final UserInfoManager manager;

    LoginResultSaver(UserInfoManager mgr) {
        manager = mgr;
    }

    public void saveResult(String result) {
        AppMethodBeat.i(21532);
        manager.userPrefs.edit().putString("loginforesult_new", result).apply();
        manager.userPrefs.edit().remove("loginforesult").apply();
        AppMethodBeat.o(21532);
    }

    @Override
    public void postResult(Object result) {
        AppMethodBeat.i(21533);
        saveResult((String) result);
        AppMethodBeat.o(21533);
    }

    @Override
    public void postException(Exception e) {
    }
}
