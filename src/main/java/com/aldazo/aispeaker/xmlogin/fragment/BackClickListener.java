package com.aldazo.aispeaker.xmlogin.fragment;

import android.view.View;

/**
 * The login page's back button acts as the back key: the page may keep the user (retention
 * dialog), otherwise the page closes.
 */
class BackClickListener implements View.OnClickListener {
    final XMLoginFragment fragment;

    BackClickListener(XMLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.onBackPressed()) {
            fragment.finishOnUiThread();
        }
    }
}
