/*
 * ButterKnife binding for the lecture tab view holder. The constructor looks up R.id.tv_title in
 * the item view as a TextView and stores it in the holder's tvTitle; unbind clears that reference
 * and its own link to the target.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPXimaLectureHorizontalRecycleAdapter$VIPXimaLectureHorizontalViewHolder_ViewBinding implements Unbinder {

    private VIPXimaLectureHorizontalRecycleAdapter.VIPXimaLectureHorizontalViewHolder target;

    @UiThread
    public VIPXimaLectureHorizontalRecycleAdapter$VIPXimaLectureHorizontalViewHolder_ViewBinding(VIPXimaLectureHorizontalRecycleAdapter.VIPXimaLectureHorizontalViewHolder target, View source) {

        AppMethodBeat.i(103546);

        this.target = target;

        // findRequiredViewAsType throws, naming field 'tvTitle' in its message, if the id is
        // missing or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        AppMethodBeat.o(103546);
    }

    @Override
    @CallSuper
    public void unbind() {

        AppMethodBeat.i(103547);

        VIPXimaLectureHorizontalRecycleAdapter.VIPXimaLectureHorizontalViewHolder target = this.target;

        // A second unbind finds target null and throws; the AppMethodBeat pair is closed before
        // the throw.
        if (target == null) {

            IllegalStateException temp = new IllegalStateException("Bindings already cleared.");

            AppMethodBeat.o(103547);

            throw temp;

        } else {

            this.target = null;

            target.tvTitle = null;

            AppMethodBeat.o(103547);
        }
    }
}
