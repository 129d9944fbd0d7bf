package com.aldazo.aispeaker.xtzs.ui.home;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;

/**
 * The account's token is no longer valid: the user is logged out, and the home screen is told to
 * open the login screen (its "logout" start).
 */
class TokenInvalidRunnable implements Runnable {
    final HomeActivity activity;

    TokenInvalidRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AccountStore.logout();
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.putExtra("logout", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
