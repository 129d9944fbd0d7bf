/*
 * Finds VIPInformationSuspensionView's title, album list, "more" and "change" views by id and
 * assigns them to its fields. "More" gets VipSuspensionClickListener and "change" gets
 * VipSuspensionDebounceListener, each given this binding and the target. unbind clears the fields
 * and both listeners, and a second call throws IllegalStateException.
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
 * Binds VIPInformationSuspensionView's views by id and wires its clickable views to its onClick.
 */
public class VIPInformationSuspensionView_ViewBinding implements Unbinder {
    private VIPInformationSuspensionView target;
    private View tvMoreView;
    private View tvChangeView;

    @UiThread
    public VIPInformationSuspensionView_ViewBinding(VIPInformationSuspensionView target, View source) {
        this.target = target;
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", RecyclerView.class);
        // Looked up as a plain View first, so the reference can take a listener and be kept for
        // unbind, then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new VipSuspensionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        tvChangeView = view;
        // "Change" uses a different listener class from "more".
        view.setOnClickListener(new VipSuspensionDebounceListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPInformationSuspensionView target = this.target;
        // A null target means unbind already ran once, so the call fails instead of dereferencing
        // the cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.rvAlbums = null;
        target.tvMore = null;
        // The kept view references let the listeners be detached after the target's fields are set
        // to null.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        target.tvChange = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
    }
}
