/*
 * Bundles one banner page's view, index and colour model with its owner's fragment reference and a
 * BannerColorSyncListener made for this page.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.ContentBannerModel;

import java.lang.ref.WeakReference;

/**
 * 焦点图的一页：它的主色（colorView）和把主色同步到页面顶部的监听
 */
class BannerPageHolder {
    final BannerView owner;
    final View itemView;
    final int index;
    final ContentBannerModel colorView;
    final WeakReference<BaseFragment> fragmentReference;
    final BannerView.BannerColorListener colorListener;

    BannerPageHolder(BannerView owner, View itemView, int index, ContentBannerModel colorView) {
        this.owner = owner;
        this.itemView = itemView;
        this.index = index;
        this.colorView = colorView;
        // Copies the owner's WeakReference; the fragment may be collected, so get() can return
        // null.
        this.fragmentReference = owner.fragmentReference;
        // Made last, so every other field is already set when the listener receives this holder.
        this.colorListener = new BannerColorSyncListener(this);
    }
}
