/*
 * Shows a titled, subtitled floor wrapping a BannerView. setTitle and setValue are independent, so
 * they can be called in either order. setValue copies the raw list into typed BannerModels and
 * hands it to the banner.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.BannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级焦点图楼层：标题、副标题和一组焦点图
 */
public class SecondaryBannerView extends LinearLayout {
    private final TextView titleView;
    private final TextView subtitleView;
    private final BannerView bannerView;

    public SecondaryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_secondary_banner, this);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        bannerView = findViewById(R.id.banner_view);
        // A banner tap only writes a debug log with the page position and title. It does not
        // navigate anywhere.
        bannerView.setBannerListener((position, model) -> LogUtil.d("SecondaryBannerView", "banner " + position + ": " + model.getTitle()));
    }

    public void setTitle(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /**
     * The list is raw. A null list throws NullPointerException in the loop, and any element that
     * is not a BannerModel throws ClassCastException.
     */
    public void setValue(List banners) {
        List<BannerModel> list = new ArrayList<>();
        for (Object banner : banners) {
            list.add((BannerModel) banner);
        }
        bannerView.setData(list);
    }
}
