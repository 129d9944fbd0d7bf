/*
 * Binder that looks up six views in the fragment's root view and assigns them to its fields on the
 * UI thread. unbind nulls the same fields, so the fragment keeps no references to views after
 * unbinding.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.MyListView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;

/**
 * Binds HomePageContentFragment's views by id. A missing id makes findRequiredView throw, so the
 * layout must contain every id used here.
 */
public class HomePageContentFragment_ViewBinding implements Unbinder {
    private HomePageContentFragment target;

    @UiThread
    public HomePageContentFragment_ViewBinding(HomePageContentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType also casts the view, so each id must be present and must be of
        // the listed class.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.content_recycle_view, "field 'mRvContent'", HomePageRecycleView.class);
        target.mStubLlContentEmpty = Utils.findRequiredViewAsType(source, R.id.stub_ll_content_empty, "field 'mStubLlContentEmpty'", ViewStub.class);
        target.mStubWvChannelH5 = Utils.findRequiredViewAsType(source, R.id.stub_wv_channel_h5, "field 'mStubWvChannelH5'", ViewStub.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'mListView'", RefreshLoadMoreListView.class);
        target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
        target.mDefaultRecommendViewSubTitle = Utils.findRequiredViewAsType(source, R.id.layout_sticky, "field 'mDefaultRecommendViewSubTitle'", DefaultRecommendViewSubTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageContentFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRvContent = null;
        target.mStubLlContentEmpty = null;
        target.mStubWvChannelH5 = null;
        target.mListView = null;
        target.myListView = null;
        target.mDefaultRecommendViewSubTitle = null;
    }
}
