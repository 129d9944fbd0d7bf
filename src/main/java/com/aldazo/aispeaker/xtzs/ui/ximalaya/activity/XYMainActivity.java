/*
 * Hosts one fragment full screen: the fragment's class name comes from the "class_name" extra, and
 * the whole extras bundle, class_name included, becomes the fragment's arguments.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;

/**
 * 全屏承载一个页面：extra "class_name" 为页面类名，其余 extra 作为页面参数
 */
public class XYMainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_main);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        try {
            // When the class cannot be loaded or created, the error is logged and the activity
            // closes rather than showing an empty container.
            fragment = Fragment.instantiate(this, getIntent().getStringExtra("class_name"), getIntent().getExtras());
        } catch (Exception e) {
            Log.e("XYMainActivity", "Create Fragment failed!", e);
            finish();
            return;
        }
        // commitNow performs the add at once, before onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }
}
