/*
 * Declares the two halves of the course detail screen. The view is initialised with its content
 * root and a host listener and then receives the loaded detail bean. The presenter is bound to a
 * view when it is constructed and is started with a Context.
 */
package com.sdk.orion.lib.eq.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

/**
 * 情商课程详情
 */
public interface OrionEQContract {

    abstract class View extends BaseView<Presenter> {

        public abstract void init(android.view.View contentView, OrionEQOperateListener listener);

        public abstract void setEQDetail(EQDetailBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View view) {
            super(view);
        }

        public abstract void init(Context context);
    }
}
