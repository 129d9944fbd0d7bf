// Stand-in for the content platform SDK's sign-in (outside code): the token an authorization hands back.
package com.ximalaya.ting.android.opensdk.auth.model;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads an authorization Bundle into fields, turning expires_in seconds into an absolute
 * millisecond deadline that isSessionValid compares with now.
 */
public class XmlyAuth2AccessToken {
    private String uid;
    private String token;
    private String refreshToken;
    private long expiresAt;
    private String deviceId;
    private String scope;

    public static XmlyAuth2AccessToken parseAccessToken(Bundle bundle) {
        XmlyAuth2AccessToken accessToken = new XmlyAuth2AccessToken();
        if (bundle != null) {
            accessToken.uid = bundle.getString("uid");
            accessToken.token = bundle.getString("access_token");
            accessToken.refreshToken = bundle.getString("refresh_token");
            accessToken.deviceId = bundle.getString("device_id");
            accessToken.scope = bundle.getString("scope");
            accessToken.expiresAt = System.currentTimeMillis() + bundle.getLong("expires_in") * 1000L;
        }
        return accessToken;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresAt > System.currentTimeMillis();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getScope() {
        return scope;
    }
}
