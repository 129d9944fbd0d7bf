/*
 * Holds the device's logged-in accounts in memory. load fills the list from a saved JSON value,
 * setLoginInfo moves an account to the front, and save writes the list out in the background;
 * without load the list starts empty.
 */
package com.aldazo.aispeaker.xmlogin.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The accounts that have logged in on this device, the latest first, one entry per user.
 */
public class LoginAccountCache {
    private static final LoginAccountCache INSTANCE = new LoginAccountCache();
    private List<LoginInfoModelNew> accounts = new ArrayList<>();

    public static LoginAccountCache getInstance() {
        return INSTANCE;
    }

    public synchronized void load(Context context) {
        String json = SharedPreferencesUtil.getInstance(context).getString("key_current_login_accounts");
        if (!TextUtils.isEmpty(json)) {
            List<LoginInfoModelNew> saved = new Gson().fromJson(json, new LoginAccountsTypeToken().getType());
            // A missing value or a null parse leaves the list in memory as it is.
            if (saved != null) {
                accounts = saved;
            }
        }
    }

    public synchronized void setLoginInfo(LoginInfoModelNew info) {
        Iterator<LoginInfoModelNew> it = accounts.iterator();
        while (it.hasNext()) {
            // Every entry with the same uid goes before the new one is put first: with [A uid 1, B
            // uid 2], setting a new B gives [new B, A].
            if (it.next().getUid() == info.getUid()) {
                it.remove();
            }
        }
        accounts.add(0, info);
    }

    public synchronized void save(Context context) {
        // The background writer gets a copy, so later changes to the list do not reach this save.
        new AsyncGson<String>().toJson(new ArrayList<>(accounts), new SaveAccountsResult(context));
    }
}
