/*
 * EditText subclass that adds only the two standard constructors, for use from layouts and from
 * code.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 一行输入框 (闹钟自定义播报等的填空)
 */
public class EditLine extends EditText {

    public EditLine(Context context) {
        super(context);
    }

    public EditLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
