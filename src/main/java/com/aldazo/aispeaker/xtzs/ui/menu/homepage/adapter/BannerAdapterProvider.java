/*
 * Creates and fills the banner row of the homepage list. onCreateView builds a BannerView on the
 * fragment's Activity, sizes and margins it with BannerView's static helpers and wraps it in a
 * full-width LinearLayout. createViewHolder pulls the BannerView back out of that wrapper and
 * keeps it through a weak reference, and bindViewHolder hands the item's model list to it.
 * startBanner, stopBanner and destroy act only on that kept view, so they do nothing before
 * createViewHolder has run or once the view has been collected.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.BannerView;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * desc: banner区域提供者adapter provider
 */
public class BannerAdapterProvider implements AdapterProvider {
    private final BaseFragment fragment;
    /**
     * Replaced by every newViewHolder call, so only the banner of the most recently created holder
     * is started, stopped or released.
     */
    private WeakReference<BannerView> bannerViewRef;
    /**
     * Application context, used for banner sizing and for the wrapper layout, while the BannerView
     * itself is built on the fragment's Activity.
     */
    private Context context;
    private BannerView.BannerListener bannerListener;

    public BannerAdapterProvider(BaseFragment fragment, BannerView.BannerListener bannerListener) {
        AppMethodBeat.i(93948);
        this.fragment = fragment;
        this.context = BaseAppLike.getMyApplicationContext();
        this.bannerListener = bannerListener;
        AppMethodBeat.o(93948);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder holder, ListItem data, View parent, int pos) {
        AppMethodBeat.i(93961);
        // The holder must be a BannerViewHolder made by createViewHolder here, or the cast throws
        // ClassCastException; the raw item's model is expected to be a List of BannerModel.
        bindBanners((BannerViewHolder) holder, data, parent, pos);
        AppMethodBeat.o(93961);
    }

    public void stopBanner() {
        AppMethodBeat.i(93954);
        if (bannerViewRef != null) {
            BannerView bannerView = bannerViewRef.get();
            if (bannerView != null) {
                bannerView.stopAutoScroll();
            }
        }
        AppMethodBeat.o(93954);
    }

    public void startBanner() {
        AppMethodBeat.i(93952);
        if (bannerViewRef != null) {
            BannerView bannerView = bannerViewRef.get();
            if (bannerView != null) {
                bannerView.startAutoScroll();
            }
        }
        AppMethodBeat.o(93952);
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(93959);
        BannerViewHolder bannerViewHolder = newViewHolder(view);
        AppMethodBeat.o(93959);
        return bannerViewHolder;
    }

    public void bindBanners(BannerViewHolder viewHolder, ListItem<List<BannerModel>> data, View parent, int pos) {
        AppMethodBeat.i(93949);
        // A null holder or item skips binding, but a null model is still passed on to setData.
        if (viewHolder == null || data == null) {
            AppMethodBeat.o(93949);
            return;
        }
        viewHolder.bannerView.setData(data.getModel());
        AppMethodBeat.o(93949);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup parent) {
        AppMethodBeat.i(93950);
        // Without a fragment or an attached Activity there is nothing to build the BannerView on,
        // so the caller gets null instead of a view.
        if (fragment == null || fragment.getActivity() == null) {
            AppMethodBeat.o(93950);
            return null;
        }
        BannerView bannerView = new BannerView(fragment.getActivity());
        // 控件监听事件
        if (bannerListener != null) {
            bannerView.setBannerListener(bannerListener);
        }
        // 控件大小适配
        int[] bannerHW = BannerView.getBannerSize(context);
        // Index 0 of the size array becomes the width and index 1 the height.
        LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(bannerHW[0], bannerHW[1]);
        // 上下边距
        bannerLayoutParams.setMargins(0, BannerView.getBannerMargin(context), 0, BannerView.getBannerMargin(context));
        bannerView.setLayoutParams(bannerLayoutParams);
        bannerView.init(fragment, -2);
        LinearLayout layout = new LinearLayout(context);
        // The wrapper takes the full width of the list and a height that wraps the banner plus its
        // margins.
        layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        layout.addView(bannerView);
        AppMethodBeat.o(93950);
        return layout;
    }

    public BannerViewHolder newViewHolder(View convertView) {
        AppMethodBeat.i(93951);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(convertView);
        bannerViewRef = new WeakReference<>(bannerViewHolder.bannerView);
        AppMethodBeat.o(93951);
        return bannerViewHolder;
    }

    /**
     * Finds the BannerView whether the item view is the banner itself or a LinearLayout with the
     * banner as first child, the shape onCreateView returns; any other view leaves bannerView
     * null.
     */
    public static class BannerViewHolder extends AdapterViewHolder {
        BannerView bannerView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(101706);
            if (itemView instanceof BannerView) {
                bannerView = (BannerView) itemView;
            } else if (itemView instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) itemView;
                if (layout.getChildCount() > 0
                        && layout.getChildAt(0) instanceof BannerView) {
                    bannerView = (BannerView) layout.getChildAt(0);
                }
            }
            AppMethodBeat.o(101706);
        }
    }

    public void destroy() {
        AppMethodBeat.i(93956);
        if (bannerViewRef != null) {
            BannerView bannerView = bannerViewRef.get();
            if (bannerView != null) {
                // Releases the view and then stops auto scroll; the weak reference is kept, so a
                // later startBanner still reaches the view while it is alive.
                bannerView.release();
                bannerView.stopAutoScroll();
            }
        }
        AppMethodBeat.o(93956);
    }
}
