/*
 * Supplies the environment the Ximalaya trace library asks for: extra fields, the user id, request
 * headers and on/off switches. getExt reads the controlled speaker's serial number and product id
 * from AccountStore, and getUid reads the signed-in user id from AccessTokenManager.
 * isTraceEnabled and open return true unconditionally.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;

import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.xmtrace.ITraceEnvironment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class StatsConfig implements ITraceEnvironment {

    public static final String TAG;
    private Context context;

    static {
        AppMethodBeat.i(99212);
        TAG = StatsConfig.class.getSimpleName();
        AppMethodBeat.o(99212);
    }

    public StatsConfig(Context context) {
        this.context = context;
    }
    @Override
    public Map<String, String> getExt() {
        // Builds a fresh map on every call, so a change of controlled speaker shows up in the next
        // call. The keys are "sn" and "product_id".
        AppMethodBeat.i(99211);
        Map<String, String> map = new HashMap<>();
        map.put("sn", AccountStore.getControlSpeakerSn());
        map.put("product_id", AccountStore.getControlSpeakerProductId());
        AppMethodBeat.o(99211);
        return map;
    }

    @Override
    public void statistic(String xdcs, String actionType, Map<String, Object> params) {

    }

    @Override
    public void duration(long duration, String eventId) {

    }

    @Override
    public void log(String url, String extraType, String cache) {

    }

    @Override
    public long getUid() {
        // The token manager holds the id as a string. "12345" returns 12345L, an empty or null id
        // returns 0, and a non-numeric id makes Long.valueOf throw NumberFormatException.
        AppMethodBeat.i(99209);
        String uid = AccessTokenManager.getInstanse().getUid();
        if (!TextUtils.isEmpty(uid)) {
            long uid_long = Long.valueOf(uid);
            AppMethodBeat.o(99209);
            return uid_long;
        }
        AppMethodBeat.o(99209);
        return 0;
    }

    @Override
    public Map<String, String> getHeader() {
        AppMethodBeat.i(99200);
        Map<String,String> map = new HashMap<>();
        try {
            map.put("Cookie", "");
            map.put("Accept", "*/*");
            map.put("user-agent", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(99200);
        return map;
    }

    @Override
    public int getPushSize() {
        return 30;
    }

    @Override
    public String getClientAb() {
        return null;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean open() {
        return true;
    }

    @Override
    public OkHttpClient getOkHttpClient(String domain) {
        return null;
    }

    @Override
    public String getServerAb() {
        return null;
    }
}
