/*
 * Non-cancellable loading dialog built on BaseDialog: it supplies the layout, spins the iv_loading
 * image endlessly, and clears that animation when dismissed. The constructor turns off both
 * back-key and outside-touch cancelling, so the dialog closes only when dismiss is called.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 加载中进度条对话框
 */
public class LoadingDialog2 extends BaseDialog {

    public LoadingDialog2(Context context) {
        super(context);
        AppMethodBeat.i(49850);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        AppMethodBeat.o(49850);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_loading_dialog;
    }

    @Override
    protected void startLoadingAnimation() {
        AppMethodBeat.i(49853);
        // Rotates from 0 to 359 degrees around the image centre (pivot at 0.5 of its own width and
        // height); ending at 359 rather than 360 keeps the same angle from being drawn twice when
        // the loop restarts.
        RotateAnimation rotateAnimation = new RotateAnimation(0,359,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        // With linear timing and infinite repeats this is a steady turn of one revolution every
        // 1500 ms.
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ImageView image = (ImageView) findView(R.id.iv_loading);
        image.setDrawingCacheEnabled(true);
        image.startAnimation(rotateAnimation);
        AppMethodBeat.o(49853);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(49854);
        super.dismiss();
        ImageView image = (ImageView) findView(R.id.iv_loading);
        // Clears only when an animation is attached; the null checks cover a view that is not
        // found and an animation that was never started.
        if (image!=null&&image.getAnimation()!=null) {
            image.clearAnimation();
        }
        AppMethodBeat.o(49854);
    }
}
