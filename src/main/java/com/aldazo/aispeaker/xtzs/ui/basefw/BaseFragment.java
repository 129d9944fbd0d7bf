package com.aldazo.aispeaker.xtzs.ui.basefw;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's own fragments: the SDK base fragment (layout, loading views, toasts, back and
 * player hooks) under the app's package, with the host activity and the inflated layout also under
 * the names the app's fragments use (activity, rootView).
 */
public abstract class BaseFragment extends com.sdk.orion.ui.baselibrary.fragment.BaseFragment {
    public Activity activity;
    protected View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * rootView, like mContentView, is set before initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = mContentView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initView(savedInstanceState);
        return rootView;
    }
}
