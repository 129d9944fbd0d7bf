/*
 * Receives the color evaluated from the default focus image that is used when a banner bitmap
 * failed to load. It stores that color in the banner model and applies it with
 * ContentBannerView.applyEvaluatorColor only when the fragment is alive and visible, the pager
 * exists, this banner is the current page and mIsTicketBannerColor is set.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DefaultImageColorCallback implements ContentBannerView.EvaluatorColorListener {
    final BannerImageLoadCallback loadCallback;

    DefaultImageColorCallback(BannerImageLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onEvaluatorColorChanged(int evaluatedColor) {
        AppMethodBeat.i(94062);
        // Storing the fallback color makes the model non-default, so a later successful load skips
        // evaluation unless this value is zero or DEFUALT_COLOR.
        this.loadCallback.model.setEvaluatorColor(evaluatedColor);
        if (!(this.loadCallback.fragmentRef == null || this.loadCallback.fragmentRef.get() == null || !((BaseFragment) this.loadCallback.fragmentRef.get()).getUserVisibleHint() || this.loadCallback.bannerHost.pager == null)) {
            // Only the banner on screen changes the applied color; any other page only keeps its
            // value in the model.
            if (this.loadCallback.bannerHost.pager.getCurrIndex() == this.loadCallback.position) {
                if (this.loadCallback.bannerHost.pager.mIsTicketBannerColor) {
                    ContentBannerView.applyEvaluatorColor(evaluatedColor, this.loadCallback.fragment.getContext());
                }
            }
        }
        AppMethodBeat.o(94062);
    }
}
