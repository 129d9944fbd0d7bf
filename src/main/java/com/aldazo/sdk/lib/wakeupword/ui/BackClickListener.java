/*
 * Turns a title-bar back click into a made-up KEYCODE_BACK down event for
 * WakeWordFragment.onKeyDown, so both paths share one handler.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * 标题栏返回与返回键相同：切换中弹出放弃确认，否则关闭
 */
class BackClickListener implements View.OnClickListener {
    final WakeWordFragment fragment;

    BackClickListener(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
