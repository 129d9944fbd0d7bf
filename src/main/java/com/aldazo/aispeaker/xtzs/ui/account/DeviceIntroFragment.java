/*
 * Builds a pager from two string arrays. The page count and page texts come from the texts array,
 * and each page is a plain TextView made on demand and removed when the pager drops it. The title
 * above starts at the first title; later changes go through DeviceIntroPageListener, which gets
 * this fragment and the title view.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;

/**
 * 设备介绍：逐页介绍音箱，页头显示当前页的标题
 */
public class DeviceIntroFragment extends BaseFragment {
    /**
     * A field rather than a local, so DeviceIntroPageListener can reach it through this fragment.
     */
    String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_intro;
    }

    @Override
    protected void initView() {
        titles = getResources().getStringArray(R.array.device_intro_titles);
        String[] texts = getResources().getStringArray(R.array.device_intro_texts);
        TextView titleView = findViewById(R.id.tv_intro);
        // Set here because a page-change listener is not called for the first page; an empty
        // titles array throws.
        titleView.setText(titles[0]);
        ViewPager pager = findViewById(R.id.vp_nano_style);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return texts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(texts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new DeviceIntroPageListener(this, titleView));
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
