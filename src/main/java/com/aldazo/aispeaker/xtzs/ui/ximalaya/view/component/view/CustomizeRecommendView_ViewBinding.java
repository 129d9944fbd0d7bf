/*
 * ButterKnife.bind finds this class from the target's class name and calls the constructor. The
 * constructor fills the target's four view fields and installs click listeners on the change and
 * more views. unbind reverses all of it and can run only once.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;

/**
 * Binds CustomizeRecommendView's views by id and wires "change" and "more" to its onClick.
 */
public class CustomizeRecommendView_ViewBinding implements Unbinder {
    private CustomizeRecommendView target;
    private View changeView;
    private View moreView;

    @UiThread
    public CustomizeRecommendView_ViewBinding(CustomizeRecommendView target, View source) {
        this.target = target;
        // The findRequired and cast helpers throw IllegalStateException when an id is missing or
        // has the wrong type, so the layout must contain all four ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        // Kept so unbind can clear the listener after the target's field has been nulled.
        changeView = view;
        view.setOnClickListener(new CustomizeRecommendViewDebounceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new CustomizeRecommendViewDebounceClickListenerAlt(this, target));
        target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizeRecommendView target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvChange = null;
        target.tvMore = null;
        target.rvAlbums = null;
        changeView.setOnClickListener(null);
        changeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
