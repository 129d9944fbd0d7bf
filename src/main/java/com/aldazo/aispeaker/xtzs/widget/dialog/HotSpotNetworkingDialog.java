/*
 * Bottom-anchored, non-cancelable dialog whose one wired control, tv_cannot_support, closes it and
 * calls the BleReadyListener's onServicesReady through HotSpotNetworkingClickListener. The Context
 * must be an Activity, since CustomDialog.show casts it.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleReadyListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HotSpotNetworkingDialog extends CustomDialog {

    BleReadyListener listener;

    public HotSpotNetworkingDialog(Context context, BleReadyListener listener) {
        super(context);
        AppMethodBeat.i(103368);
        // setupViews already ran inside super(context), but the click listener reads
        // owner.listener only when tapped, so assigning it here still takes effect.
        this.listener = listener;
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
        AppMethodBeat.o(103368);
    }

    @Override
    protected void setupViews() {
        AppMethodBeat.i(103372);
        findView(R.id.tv_cannot_support).setOnClickListener(new HotSpotNetworkingClickListener(this));
        AppMethodBeat.o(103372);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hot_spot_networking;
    }
}
