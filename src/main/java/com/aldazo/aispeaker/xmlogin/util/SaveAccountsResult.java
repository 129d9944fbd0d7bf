/*
 * Receives the outcome of an AsyncGson job. A result is cast to String and stored as the
 * key_current_login_accounts preference, replacing any earlier value; an exception is only logged
 * and leaves the stored accounts unchanged.
 */
package com.aldazo.aispeaker.xmlogin.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

class SaveAccountsResult implements AsyncGson.IResult {
    final Context context;
    SaveAccountsResult(Context context) {
        this.context = context;
    }
    public void saveAccounts(String json) {
        AppMethodBeat.i(14560);
        SharedPreferencesUtil.getInstance(context).saveString("key_current_login_accounts", json);
        AppMethodBeat.o(14560);
    }
    @Override
    public void postException(Exception exception) {
        AppMethodBeat.i(14562);
        Logger.e(exception);
        AppMethodBeat.o(14562);
    }
    @Override
    public void postResult(Object object) {
        AppMethodBeat.i(14563);
        // A result that is not a String would throw ClassCastException here.
        saveAccounts((String) object);
        AppMethodBeat.o(14563);
    }
}
