/*
 * Fills the four view fields of a `ContentTopSpeakerListHolder` from its item view by resource id,
 * and clears them again on `unbind`. The `target` reference also records whether the holder is
 * bound: `unbind` nulls it first, so a second `unbind` throws `IllegalStateException`.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ContentTopSpeakerListAdapter$ContentTopSpeakerListHolder_ViewBinding implements Unbinder {
    private ContentTopSpeakerListAdapter.ContentTopSpeakerListHolder target;

    @UiThread
    public ContentTopSpeakerListAdapter$ContentTopSpeakerListHolder_ViewBinding(ContentTopSpeakerListAdapter.ContentTopSpeakerListHolder contentTopSpeakerListHolder, View view) {
        AppMethodBeat.i(95863);
        this.target = contentTopSpeakerListHolder;
        // `findRequiredViewAsType` throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        contentTopSpeakerListHolder.imgSpeaker = Utils.findRequiredViewAsType(view, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
        contentTopSpeakerListHolder.tvSpeakerName = Utils.findRequiredViewAsType(view, R.id.tv_speaker_name, "field 'tvSpeakerName'", TextView.class);
        contentTopSpeakerListHolder.tvSpeakerStatus = Utils.findRequiredViewAsType(view, R.id.tv_speaker_status, "field 'tvSpeakerStatus'", TextView.class);
        contentTopSpeakerListHolder.imgSpeakerSelected = Utils.findRequiredViewAsType(view, R.id.img_speaker_selected, "field 'imgSpeakerSelected'", ImageView.class);
        AppMethodBeat.o(95863);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(95865);
        ContentTopSpeakerListAdapter.ContentTopSpeakerListHolder contentTopSpeakerListHolder = this.target;
        // Every field the constructor set is nulled, so the holder no longer references the item's
        // views.
        if (contentTopSpeakerListHolder != null) {
            this.target = null;
            contentTopSpeakerListHolder.imgSpeaker = null;
            contentTopSpeakerListHolder.tvSpeakerName = null;
            contentTopSpeakerListHolder.tvSpeakerStatus = null;
            contentTopSpeakerListHolder.imgSpeakerSelected = null;
            AppMethodBeat.o(95865);
            return;
        }
        // Reached when `unbind` runs a second time; `AppMethodBeat.o` is called before the throw
        // so the `i`/`o` pair still matches.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(95865);
        throw illegalStateException;
    }
}
