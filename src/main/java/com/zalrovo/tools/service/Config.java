/*
 * Process-wide holder of four credential strings (user id, app id, client id and secret), created
 * lazily on the first getInstance. Values are set together through init or one at a time through
 * setters. ServiceApiInvokeTool reads the client and user ids for its request arguments and the
 * secret for its sign. Only getUser_id substitutes a value; the other getters return whatever was
 * set, including null.
 */
package com.zalrovo.tools.service;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Config {
    private String user_id;
    private String app_id;
    private String secret;
    private String client_id;

    /**
     * volatile makes the instance written inside the lock visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile Config sInstance;

    public static final String TAG = "SH_CONFIG";
    public static final String SOURCE = "1";
    public static final String OS_TYPE = "1";


    private Config() {
    }

    public static Config getInstance() {
        AppMethodBeat.i(20596);
        if (sInstance == null) {
            synchronized (Config.class) {
                // The second check inside the lock keeps racing first callers from each building
                // an instance.
                if (sInstance == null) {
                    sInstance = new Config();
                }
            }
        }
        Config config = sInstance;
        AppMethodBeat.o(20596);
        return config;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getSecret() {
        return secret;
    }

    public String getUser_id() {
        AppMethodBeat.i(20601);
        // Null and empty both become an empty string, so callers never receive null.
        if (TextUtils.isEmpty(user_id)) {
            AppMethodBeat.o(20601);
            return "";
        }
        String str = user_id;
        AppMethodBeat.o(20601);
        return str;
    }

    /**
     * Argument order is userId, appId, clientId, secret, with client id before secret.
     */
    public void init(String userId, String appId, String clientId, String secret) {
        this.user_id = userId;
        this.app_id = appId;
        this.secret = secret;
        this.client_id = clientId;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
