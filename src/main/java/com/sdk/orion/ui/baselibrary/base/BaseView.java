/*
 * A view base paired with a presenter: the presenter sets itself here when it is built, and
 * initLoadingHelper creates a LoadingHelper whose retry button and first display both trigger
 * mPresenter.loadData. The show methods do nothing until that helper exists, and onDestroy
 * forwards to the presenter.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * desc: View的基类，T为关联的Presenter由其子类指定
 */

public abstract class BaseView<T extends BasePresenter> {

    protected T mPresenter;

    private LoadingHelper mLoadingHelper;

    @CallSuper
    public void setPresenter(T presenter) {
        this.mPresenter = presenter;
    }


    /**
     * 初始化loading帮助类
     */
    public void initLoadingHelper(View view) {
        // Only the first call builds the helper and starts a load; later calls do nothing.
        // setPresenter must have run first, because mPresenter.loadData is called here.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(view,
                new LoadingHelper.OnClickRetryListener() {
                    @Override
                    public void onClickRetry() {
                        AppMethodBeat.i(29882);
                        mPresenter.loadData();
                        AppMethodBeat.o(29882);
                    }
                });
            // The loading view is shown before the load starts, so it stays up while the data is
            // fetched.
            mLoadingHelper.showLoadingView();
            mPresenter.loadData();
        }
    }

    public void showContentView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showContentView();
    }

    public void showRetryView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showRetryView();
    }

    @NonNull
    public final T getPresenter() {
        return mPresenter;
    }

    @CallSuper
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

}
