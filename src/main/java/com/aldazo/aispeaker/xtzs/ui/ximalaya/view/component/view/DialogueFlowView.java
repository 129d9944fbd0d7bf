/*
 * Adds no behavior to LinearLayout, and its only constructor takes an AttributeSet, as layout
 * inflation supplies.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 对话楼层的容器
 */
public class DialogueFlowView extends LinearLayout {

    public DialogueFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
