/*
 * Stores the fetched banners on SubSmarthomeFragment, then calls updateBanners only for a
 * non-null, non-empty list.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.callback.JsonXYCallback;

import java.util.List;

/**
 * 设备列表顶部的轮播图; 没有轮播图时不加头部
 */
class BannerListCallback extends JsonXYCallback<List<BannerListBean>> {
    final SubSmarthomeFragment fragment;

    BannerListCallback(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(List<BannerListBean> banners) {
        // The field is set even for a null or empty list, replacing any earlier one.
        fragment.banners = banners;
        if (banners != null && !banners.isEmpty()) {
            fragment.updateBanners();
        }
    }

    /**
     * A failed request changes nothing, so any earlier banners stay as they were.
     */
    @Override
    public void onFailed(int code, String msg) {
    }
}
