/*
 * Centered, non-cancelable CustomDialog whose tv_power_error view gets a PowerSwitchClickListener
 * holding this dialog. The BleReadyListener passed in is kept in a package-private field.
 * setConnectButtonImage lets a caller swap the iv_button_connect image and keep chaining calls.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.widget.ImageView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleReadyListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PowerSwitchDialog extends CustomDialog {

    /**
     * Package-private and stored as passed. The constructor does not check it for null.
     */
    BleReadyListener callback;

    public PowerSwitchDialog(Context context, BleReadyListener callback) {
        super(context);
        AppMethodBeat.i(76695);
        this.callback = callback;
        // Centered, unlike the bottom-anchored dialogs in this package.
        setGravity(Gravity.CENTER);
        setCancelable(false);
        AppMethodBeat.o(76695);
    }

    @Override
    protected void setupViews() {
        AppMethodBeat.i(76698);
        findView(R.id.tv_power_error).setOnClickListener(new PowerSwitchClickListener(this));
        AppMethodBeat.o(76698);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_power_switch;
    }

    /**
     * Sets the given drawable resource on iv_button_connect and returns this, so it can be chained
     * after construction.
     */
    public PowerSwitchDialog setConnectButtonImage(@DrawableRes int icon) {
        AppMethodBeat.i(76700);
        ((ImageView)findView(R.id.iv_button_connect)).setImageResource(icon);
        AppMethodBeat.o(76700);
        return this;
    }
}
