// Stand-in for the content platform SDK (outside code): keeps the signed-in user's platform token and uid, in
// memory and in the app's preferences.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenManager {
    private static final AccessTokenManager INSTANCE = new AccessTokenManager();
    private SharedPreferences prefs;
    private String accessToken;
    private String refreshToken;
    private long expiresAt;
    private String uid;

    public static AccessTokenManager getInstanse() {
        return INSTANCE;
    }

    public void init(Context context) {
        ContentPlatform.attach(context);
        prefs = context.getApplicationContext().getSharedPreferences("opensdk_token", Context.MODE_PRIVATE);
        accessToken = prefs.getString("token", null);
        refreshToken = prefs.getString("refresh_token", null);
        expiresAt = prefs.getLong("expires_at", 0);
        uid = prefs.getString("uid", null);
    }

    /**
     * expiresAt is the time the token expires, in milliseconds.
     */
    public void setAccessTokenAndUid(String token, String refreshToken, long expiresAt, String uid) {
        this.refreshToken = refreshToken;
        save(token, expiresAt, uid);
    }

    /**
     * expiresIn is the token's lifetime from now, in seconds.
     */
    public void setAccessTokenAndUid(String token, long expiresIn, String uid) {
        save(token, System.currentTimeMillis() + expiresIn * 1000L, uid);
    }

    private void save(String token, long expiresAt, String uid) {
        this.accessToken = token;
        this.expiresAt = expiresAt;
        this.uid = uid;
        if (prefs != null) {
            prefs.edit().putString("token", token).putString("refresh_token", refreshToken)
                    .putLong("expires_at", expiresAt).putString("uid", uid).apply();
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUid() {
        return uid;
    }

    /**
     * True while a token for a user is held and has not expired.
     */
    public boolean hasLogin() {
        return accessToken != null && !accessToken.isEmpty() && uid != null && !uid.isEmpty()
                && expiresAt > System.currentTimeMillis();
    }
}
