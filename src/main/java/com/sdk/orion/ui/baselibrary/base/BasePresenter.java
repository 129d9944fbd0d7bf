/*
 * A presenter base that links itself to its view during construction, so the view's mPresenter is
 * set before the subclass constructor body runs.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.support.annotation.NonNull;

/**
 * desc: Presenter的基类, T 为关联的View由其子类指定
 */

public abstract class BasePresenter<T extends BaseView> {

    protected T mView;

    public BasePresenter(@NonNull T view) {
        // The view must not be null, and setPresenter runs on it before mView is assigned.
        view.setPresenter(BasePresenter.this);
        this.mView = view;
    }

    protected final T getView() {
        return mView;
    }

    protected abstract void onDestroy();

    public abstract void loadData();

}
