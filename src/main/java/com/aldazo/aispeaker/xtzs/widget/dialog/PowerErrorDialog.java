/*
 * Bottom-anchored, non-cancelable dialog listing recovery steps when the device indicator is not
 * in the expected state; tapping tv_power_error closes it and calls the BleReadyListener. Callers
 * configure it through chained setters linked by the stage field: setStage(1) reveals an extra
 * image and step text, and applyStyle and setPowerIcon read stage, so setStage must be called
 * before them for stage 1 to take effect. The Context must be an Activity because
 * CustomDialog.show casts it.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleReadyListener;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.style.NanoStyle;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PowerErrorDialog extends CustomDialog {

    BleReadyListener listener;
    /**
     * Starts at 0; only the value 1 changes behavior in the methods here.
     */
    private int stage = 0;

    public PowerErrorDialog(Context context, BleReadyListener listener) {
        super(context);
        AppMethodBeat.i(104392);
        this.listener = listener;
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
        AppMethodBeat.o(104392);
    }

    @Override
    protected void setupViews() {
        AppMethodBeat.i(104394);
        findView(R.id.tv_power_error).setOnClickListener(new PowerErrorClickListener(this));
        AppMethodBeat.o(104394);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_power_error;
    }

    public PowerErrorDialog setPowerIcon(@DrawableRes int resId) {
        AppMethodBeat.i(104397);
        // With any stage other than 1 this call changes nothing.
        if (stage == 1) {
            ((ImageView) findView(R.id.iv_button_connect_power)).setImageResource(resId);
        }
        AppMethodBeat.o(104397);
        return this;
    }

    public PowerErrorDialog setStage(int stage) {
        AppMethodBeat.i(104402);
        this.stage = stage;
        if (stage == 1) {
            findView(R.id.iv_button_connect_power).setVisibility(View.VISIBLE);
            findView(R.id.tv_text4).setVisibility(View.VISIBLE);
            TextView tvText3 = findView(R.id.tv_text3);
            String s = tvText3.getText().toString();
            // Every '3' in the text becomes '4', so calling setStage(1) again finds no '3' left to
            // change.
            tvText3.setText(s.replace("3", "4"));
        }
        AppMethodBeat.o(104402);
        return this;
    }

    public PowerErrorDialog setTitle(String title) {
        AppMethodBeat.i(104398);
        ((TextView) findView(R.id.tv_title)).setText(title);
        AppMethodBeat.o(104398);
        return this;
    }

    public PowerErrorDialog setConnectIcon(@DrawableRes int resId) {
        AppMethodBeat.i(104396);
        ((ImageView) findView(R.id.iv_button_connect)).setImageResource(resId);
        AppMethodBeat.o(104396);
        return this;
    }

    public PowerErrorDialog applyStyle(@SuppressWarnings("unused") NanoStyle style) {
        AppMethodBeat.i(104400);
        // The style argument is never read; the color name always comes from
        // NanoStyle.getCurrentStyle() and is put into the title.
        String mainColorString = NanoStyle.getCurrentStyle().getLightColor();
        setTitle(String.format("设备指示灯没有在%s状态？", mainColorString));
        // Stage 1 numbers this step 3 instead of 2, matching the extra step setStage reveals.
        if (stage == 1) {
            ((TextView) findView(R.id.tv_text2)).setText(
                    String.format("3.长按暂停按键3秒钟松开，看到%s指示灯亮起，表示音箱处于待连接状态。", mainColorString));
        } else {
            ((TextView) findView(R.id.tv_text2)).setText(
                    String.format("2.长按暂停按键3秒钟松开，看到%s指示灯亮起，表示音箱处于待连接状态。", mainColorString));
        }
        AppMethodBeat.o(104400);
        return this;
    }

    public PowerErrorDialog(Context context) {
        // A null listener means a tap only dismisses the dialog.
        this(context, null);
    }
}
