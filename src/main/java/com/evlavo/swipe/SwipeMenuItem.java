/*
 * Builder-style description of one menu button; the setters return this for chaining, and
 * SwipeMenuLayout reads the package fields when it builds the button.
 */
package com.evlavo.swipe;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 一个侧滑菜单按钮：背景、文字、文字颜色、宽高
 */
public class SwipeMenuItem {
    private final Context context;
    /**
     * Zero means no background is applied to the button.
     */
    int backgroundRes;
    String text;
    /**
     * Opaque white by default.
     */
    int textColor = 0xFFFFFFFF;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * By default the button wraps its text in width and fills the menu's height.
     */
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        // Resolves the string through the stored context at the time of the call.
        return setText(context.getString(resId));
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
