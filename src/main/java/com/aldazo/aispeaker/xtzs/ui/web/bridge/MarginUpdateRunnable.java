/*
 * Sets the host BaseActivity's margin to 70dp when wideMargin is true and to 15dp otherwise,
 * converting dp to pixels with DensityUtil first.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MarginUpdateRunnable implements Runnable {
    final BaseWebViewFragment fragment;
    final boolean wideMargin;

    MarginUpdateRunnable(BaseWebViewFragment fragment, boolean wideMargin) {
        this.fragment = fragment;
        this.wideMargin = wideMargin;
    }

    @Override
    public void run() {
        AppMethodBeat.i(86212);
        try {
            // With no activity, nothing changes. For example, at a density of 2.0, 70dp becomes
            // 140px and 15dp becomes 30px.
            if (fragment.mActivity != null) {
                int margin;
                if (wideMargin) {
                    margin = DensityUtil.dip2px(fragment.mActivity, 70f);
                } else {
                    margin = DensityUtil.dip2px(fragment.mActivity, 15f);
                }
                ((BaseActivity) fragment.mActivity).updateMargin(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
        AppMethodBeat.o(86212);
    }
}
