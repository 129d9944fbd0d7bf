/*
 * Stand-in for the Weibo SDK's SSO sign-in (a sign-in service, not served). There is no Weibo app
 * to switch to: authorize signs in this device's Weibo user at once.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.UUID;

public class SsoHandler {
    private static final String UID = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L));

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onSuccess(UUID.randomUUID().toString().replace("-", ""), UID);
    }

    /**
     * Hands the Weibo app's activity result on; this stand-in has already answered.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
