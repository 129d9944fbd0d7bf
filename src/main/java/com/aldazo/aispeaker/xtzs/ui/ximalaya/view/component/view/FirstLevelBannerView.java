/*
 * Installs a FirstLevelBannerListener as the pager's scroll-state listener right after BannerView
 * builds the pager. Paging, data and auto-scroll all come from BannerView.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 一级页面的焦点图，翻页开始和停下时通知 FirstLevelBannerListener
 */
public class FirstLevelBannerView extends BannerView {

    public FirstLevelBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer.setOnScrollStateListener(new FirstLevelBannerListener(this));
    }
}
