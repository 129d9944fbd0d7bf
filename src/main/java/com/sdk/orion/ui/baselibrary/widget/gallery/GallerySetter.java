/*
 * Collects gallery options through chained setters and hands them to the pager in one apply call.
 * The fields are package-private and carry defaults, so unset options keep those values.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import com.sdk.orion.bean.SkillBannerBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class GallerySetter {
    /**
     * Default gap between automatic page turns, in milliseconds.
     */
    private static final int DEFAULT_INTERNAL_IM_MILLIS = 3000;

    List<String> mUrls;
    List<SkillBannerBean> mBanners;
    /**
     * By default pages turn every 3 seconds, auto scroll is on, the scroll factor of 1 leaves
     * speed unchanged, and mAlwaysScroll is off.
     */
    int mIntervalInMillis = DEFAULT_INTERNAL_IM_MILLIS;
    boolean mAutoScroll = true;
    double mScrollFactor = 1D;
    boolean mAlwaysScroll = false;
    int mMarginPx;
    private GalleryViewPager mPager;
    OnPageShowListener mPageShowListener;
    OnPageClickListener mListener;

    GallerySetter(GalleryViewPager pager) {
        this.mPager = pager;
    }

    public void apply() {
        AppMethodBeat.i(37138);
        // The pager receives the whole setter object, so every option set so far is handed over at
        // once.
        mPager.apply(this);
        AppMethodBeat.o(37138);
    }

    public GallerySetter setAlwaysScroll(boolean always) {
        this.mAlwaysScroll = always;
        return this;
    }

    public GallerySetter setAutoScroll(boolean autoScroll) {
        this.mAutoScroll = autoScroll;
        return this;
    }

    public GallerySetter setDatas(List<SkillBannerBean> banners) {
        // The list reference is stored as given, not copied.
        this.mBanners = banners;
        return this;
    }

    public GallerySetter setGalleryMargin(int margin) {
        this.mMarginPx = margin;
        return this;
    }

    /**
     * Milliseconds between automatic page turns.
     */
    public GallerySetter setIntervalInMills(int intervalMills) {
        this.mIntervalInMillis = intervalMills;
        return this;
    }

    public GallerySetter setOnPageShowListener(OnPageShowListener listener) {
        this.mPageShowListener = listener;
        return this;
    }

    public GallerySetter setOnPagerClickListener(OnPageClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public GallerySetter setScrollFactor(double factor) {
        this.mScrollFactor = factor;
        return this;
    }

    public GallerySetter setUrls(List<String> urls) {
        this.mUrls = urls;
        return this;
    }
}
