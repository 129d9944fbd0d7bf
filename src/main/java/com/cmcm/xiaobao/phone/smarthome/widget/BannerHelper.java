/*
 * Owns a ViewPager and its own copy of the banner list. createView builds the pager and loads the
 * first list, and setBanners replaces the list and refreshes the adapter. A main-thread Handler
 * posts nextPage to advance one page per interval. pause and resume flip the resumed flag, and
 * schedule is the only place that cancels and re-posts the timer, so at most one advance is ever
 * pending.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomePayDeviceWebView;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表顶部的轮播图: 每 3 秒翻一页, 点击打开购买设备的网页
 */
public class BannerHelper {
    private static final long INTERVAL_MILLIS = 3000;

    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copied from the caller's list, so later changes to that list reach the pager only through
     * another setBanners call.
     */
    private final List<BannerListBean> banners = new ArrayList<>();
    private ViewPager pager;
    /**
     * Starts true, so autoplay begins as soon as banners are set, with no resume call needed.
     */
    private boolean resumed = true;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pager != null && banners.size() > 1) {
                // Wraps to the first page after the last: with 3 banners, page 2 goes to (2 + 1) %
                // 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size());
            }
            // Re-posts itself through schedule, which ends the loop when paused or when fewer than
            // two banners remain.
            schedule();
        }
    };

    public BannerHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public View createView(Context context, List<BannerListBean> list) {
        pager = new ViewPager(context);
        pager.setId(R.id.sh_banner_pager);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(120)));
        pager.setAdapter(new BannerAdapter());
        setBanners(list);
        return pager;
    }

    /**
     * Needs createView to have run first, because it uses the pager's adapter; a null list clears
     * all banners.
     */
    public void setBanners(List<BannerListBean> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        schedule();
    }

    public void pause() {
        resumed = false;
        handler.removeCallbacks(nextPage);
    }

    public void resume() {
        resumed = true;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        // Zero or one banner leaves nothing to rotate, so no timer is posted.
        if (resumed && banners.size() > 1) {
            handler.postDelayed(nextPage, INTERVAL_MILLIS);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BannerListBean banner = banners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(banner.getPic(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SmartHomePayDeviceWebView.start(fragment.getActivity(), banner.getUrl());
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
            // so a replaced list shows its new images.
            return POSITION_NONE;
        }
    }
}
