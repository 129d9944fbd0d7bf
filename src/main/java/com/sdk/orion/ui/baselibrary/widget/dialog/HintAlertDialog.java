/*
 * A CommonDialog on its own layout that adds an icon view and a frame for replaceable content.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.orion.ui.baselibrary.R;

/**
 * 带图标的提示对话框, 内容区可换成自定义 View
 */
public class HintAlertDialog extends CommonDialog {

    public HintAlertDialog(Context context) {
        super(context, R.layout.orion_sdk_hint_dialog);
    }

    public void setLogoImageView(Drawable drawable) {
        ((ImageView) findViewById(R.id.iv_dialog_logo)).setImageDrawable(drawable);
    }

    public void setCommonView(View view) {
        FrameLayout container = findViewById(R.id.fl_dialog_content);
        // Clears the frame first, so each call replaces the earlier content view instead of
        // stacking on it.
        container.removeAllViews();
        container.addView(view);
    }
}
