/*
 * Base view that holds its presenter and an optional LoadingHelper2 state view. attachStateView
 * creates the helper, starts the presenter's first load and shows loading. hideStateView switches
 * to content, and onDestroy asks the presenter to release.
 */
package com.aldazo.aispeaker.xtzs.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.aldazo.aispeaker.xtzs.widget.LoadingHelper2;

public abstract class BaseView2<P extends BasePresenter2> {
    protected P presenter;
    private LoadingHelper2 stateView;

    /**
     * Only the first call has any effect; later calls neither reload nor recreate the helper. The
     * presenter must already be set, normally by the BasePresenter2 constructor, or the load calls
     * fail with a NullPointerException.
     */
    public void attachStateView(View headerView) {
        if (stateView == null) {
            // The callback given to LoadingHelper2 reloads through the presenter.
            stateView = new LoadingHelper2(headerView, () -> {
                presenter.load();
            });
            presenter.load();
            stateView.showLoading();
        }
    }

    @CallSuper
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
    }

    public void hideStateView() {
        // Does nothing until attachStateView has created the helper.
        if (stateView == null) {
            return;
        }

        stateView.showContent();
    }

    @CallSuper
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    public final P getPresenter() {
        return presenter;
    }
}
