/*
 * Dialog whose content layout comes from getLayoutId, set in the constructor, with a hook that
 * runs after each show.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 布局由子类给出的对话框; 显示时开始子类的加载动画
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Runs inside the base constructor, so getLayoutId must not depend on subclass fields,
        // which are not yet initialized at this point.
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    protected void startLoadingAnimation() {
    }

    @Override
    public void show() {
        super.show();
        startLoadingAnimation();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
