/*
 * Base presenter tied to one BaseView2. The constructor registers itself on the view, subclasses
 * supply load to fetch data and release for teardown, and BaseView2.onDestroy calls release.
 */
package com.aldazo.aispeaker.xtzs.ui.base;

import android.support.annotation.NonNull;

public abstract class BasePresenter2<V extends BaseView2> {
    public V view;

    public BasePresenter2(@NonNull V view) {
        // The view must be non-null. setPresenter runs before the field is stored, so view code it
        // triggers cannot yet read this.view.
        view.setPresenter(this);
        this.view = view;
    }

    // 当前关联的 view
    public final V getView() {
        return view;
    }

    // 获取当前页面的数据时需要实现该接口
    public abstract void load();

    // 当 View 被销毁时
    protected abstract void release();
}
