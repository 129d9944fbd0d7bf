/*
 * Activity whose onCreate calls initView and then initData, both empty, so it sets no content view
 * and adds nothing to its base activity.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

public class WakeWordPinyinSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
    }

    private void initData() {
    }

}
