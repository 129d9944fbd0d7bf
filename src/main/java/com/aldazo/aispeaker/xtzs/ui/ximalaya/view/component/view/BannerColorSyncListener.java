package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerColorSyncListener implements BannerView.BannerColorListener {
    final BannerPageHolder holder;

    BannerColorSyncListener(BannerPageHolder bannerPageHolder) {
        holder = bannerPageHolder;
    }

    @Override
    public void onColorChanged(int color) {
        AppMethodBeat.i(97664);
        // The color view always takes the new color.
        holder.colorView.setEvaluatorColor(color);
        // The color goes to applyEvaluatorColor only if the fragment is still referenced and
        // user-visible, this page is current and color sync is enabled.
        if (null != holder.fragmentReference && null != holder.fragmentReference.get() && ((BaseFragment) holder.fragmentReference.get()).getUserVisibleHint() && null != holder.owner.pageContainer && holder
                .owner.pageContainer.getCurrIndex() == holder.index && (holder.owner.pageContainer.colorSyncEnabled)) {
            BannerView.applyEvaluatorColor(color, holder.itemView.getContext());
        }
        AppMethodBeat.o(97664);
    }
    
}
