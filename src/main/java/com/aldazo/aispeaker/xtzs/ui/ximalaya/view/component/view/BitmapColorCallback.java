/*
 * Receives the color evaluated from a loaded banner bitmap and always stores it in the banner
 * model. It applies the color through ContentBannerView.applyEvaluatorColor only when all of these
 * hold: the fragment is still alive and visible, the pager exists, this banner is the current
 * page, and the pager's mIsTicketBannerColor flag is set.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BitmapColorCallback implements ContentBannerView.EvaluatorColorListener {
    final BannerImageLoadCallback loadCallback;

    BitmapColorCallback(BannerImageLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onEvaluatorColorChanged(int evaluatedColor) {
        AppMethodBeat.i(104953);
        // The model is updated before the visibility checks, so the color is kept even for a
        // banner that is off screen. A later image load then skips re-evaluation unless the stored
        // value is zero or DEFUALT_COLOR.
        this.loadCallback.model.setEvaluatorColor(evaluatedColor);
        if (!(this.loadCallback.fragmentRef == null || this.loadCallback.fragmentRef.get() == null || !((BaseFragment) this.loadCallback.fragmentRef.get()).getUserVisibleHint() || this.loadCallback.bannerHost.pager == null)) {
            // A banner that is not the current page keeps its color in the model without changing
            // what is shown.
            if (this.loadCallback.bannerHost.pager.getCurrIndex() == this.loadCallback.position) {
                if (this.loadCallback.bannerHost.pager.mIsTicketBannerColor) {
                    ContentBannerView.applyEvaluatorColor(evaluatedColor, this.loadCallback.fragment.getContext());
                }
            }
        }
        AppMethodBeat.o(104953);
    }
}
