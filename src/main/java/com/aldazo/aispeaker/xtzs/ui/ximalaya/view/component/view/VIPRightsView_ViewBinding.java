/*
 * Finds VIPRightsView's title, album list and "more" views by id and assigns them to its fields.
 * It sets VIPRightsClickListener on "more", with this binding and the target. unbind clears them,
 * and a second call throws IllegalStateException.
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
 * Binds VIPRightsView's views by id and wires its clickable views to its onClick.
 */
public class VIPRightsView_ViewBinding implements Unbinder {
    private VIPRightsView target;
    private View tvMoreView;

    @UiThread
    public VIPRightsView_ViewBinding(VIPRightsView target, View source) {
        this.target = target;
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", RecyclerView.class);
        // Looked up as a plain View, so it can take the listener and be kept for unbind before
        // being cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new VIPRightsClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPRightsView target = this.target;
        // A null target means unbind already ran, so the call fails instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.rvAlbums = null;
        target.tvMore = null;
        // The kept view reference detaches the listener even though the target's field is already
        // null.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
