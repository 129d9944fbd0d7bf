/*
 * Fills VIPTrackChangeBatchView's title, album list and change button fields by id from the source
 * view, and routes the change button's clicks through VIPTrackChangeBatchClickListener. unbind
 * undoes all of this exactly once.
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
 * Binds VIPTrackChangeBatchView's views by id and wires its clickable views to its onClick.
 */
public class VIPTrackChangeBatchView_ViewBinding implements Unbinder {
    private VIPTrackChangeBatchView target;
    private View tvChangeView;

    @UiThread
    public VIPTrackChangeBatchView_ViewBinding(VIPTrackChangeBatchView target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing or the view has the wrong type; the quoted text names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        // Kept here so that unbind can still remove the listener after target.tvChange is nulled.
        tvChangeView = view;
        view.setOnClickListener(new VIPTrackChangeBatchClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPTrackChangeBatchView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.rvAlbums = null;
        target.tvChange = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
    }
}
